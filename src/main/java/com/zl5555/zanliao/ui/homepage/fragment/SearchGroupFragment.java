/*
 * Group search fragment that offers keyword search and a list of group categories, and reports the
 * user's choice to a listener instead of acting on it. initView connects the search key to
 * onSearchKey, builds the list over a shared mutable list and asks the presenter for categories.
 * The presenter answers through onGroupCategoryDatas, which refills that same list and refreshes
 * the adapter. Tapping a row reports that category's id through onSearchIds.
 */
package com.zl5555.zanliao.ui.homepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.Bind;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.adapter.GroupCategoryAdapter;
import com.zl5555.zanliao.ui.community.model.GroupCategoryData;
import com.zl5555.zanliao.ui.community.presenter.GroupCategoryPresenter;
import com.zl5555.zanliao.ui.community.view.GroupCategoryTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组搜索 --分类
 */
public class SearchGroupFragment extends BaseFragment implements GroupCategoryTask {
    @Bind(R.id.et_search_group_input)
    EditText et_input;
    @Bind(R.id.recyclerView_search_group)
    RecyclerView mRecyclerView;

    // 数据
    private List<GroupCategoryData.GroupCategoryBean> mCategoryList;
    private GroupCategoryAdapter mCategoryAdapter;

    private GroupCategoryPresenter mPresenter;

    /**
     * This may stay null. Both callbacks check it first, so events that happen before
     * setOnSearchGroupListener is called are dropped.
     */
    private OnSearchGroupListener mListener;

    public void setOnSearchGroupListener(OnSearchGroupListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_group;
    }

    @Override
    protected void initView() {
        // 输入框
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mListener != null) {
                    mListener.onSearchKey(et_input.getText().toString());
                }
            }
            return false;
        });

        // 列表
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets this list, and onGroupCategoryDatas clears and refills it in place
        // instead of assigning a new list, then notifies the adapter.
        mCategoryList = new ArrayList<>();
        mCategoryAdapter = new GroupCategoryAdapter(getContext(), R.layout.adapter_group_category_item, mCategoryList);
        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mListener != null) {
                GroupCategoryData.GroupCategoryBean bean = mCategoryList.get(position);
                mListener.onSearchIds(bean.getId());
            }
        });
        mRecyclerView.setAdapter(mCategoryAdapter);

        // 数据请求
        mPresenter = new GroupCategoryPresenter(getContext(), this);
        // The request is made last, after the adapter is attached, so results that reach
        // onGroupCategoryDatas already have a list and an adapter to update.
        mPresenter.obtainGroupCategoryDatas();
    }

    @Override
    protected void doFitsrData() {

    }

    @Override
    public void onError(String code, String message) {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onGroupCategoryDatas(List<GroupCategoryData.GroupCategoryBean> list) {
        // A null list leaves the current categories on screen, while an empty list clears them.
        if (list != null) {
            mCategoryList.clear();
            mCategoryList.addAll(list);
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The host implements this: onSearchIds receives the id of a tapped category, and onSearchKey
     * receives the typed text when the search key is pressed.
     */
    public interface OnSearchGroupListener {
        void onSearchIds(String id);

        void onSearchKey(String key);
    }
}
