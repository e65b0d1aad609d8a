/*
 * Shows groups in a two-column grid, listing either all groups page by page or the results of a
 * search by name or by type. The first visible load builds the views and runs a refresh.
 * searchGroupList stores the search terms, resets the page and sets isPullRefresh, and
 * getGroupDataList then chooses request 7, 82 or 83 from those terms. Every response goes to
 * loadMoreData, which first clears the grid after a refresh or search and then appends.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseLazyFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomePageSecondAdapter;
import com.zl5555.zanliao.ui.fragment.bean.HomePageGroupBean;
import com.zl5555.zanliao.ui.homepage.ui.GroupMainActivity;
import com.zl5555.zanliao.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageGroupFragment extends BaseLazyFragment implements HttpCallBack, OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    private HomePageSecondAdapter homePageSecondAdapter;

    private List<HomePageGroupBean.BodyBean.GroupsBean> sortBean = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Both null means the plain paged listing; either one set means a search, which is never paged
     * further.
     */
    private String mSearchKey, mSearchIds;
    private boolean isPullRefresh = false;
    /**
     * True when the last response held exactly 10 groups.
     */
    private boolean HasNextPage = false;

    @Override
    protected void onLazyLoad() {
        // The adapter and listeners are created only on lazy load, so onRefresh and loadMoreData
        // depend on this having run.
        initView();
        onRefresh(mRefreshLayout);
    }

    private void initView() {
        homePageSecondAdapter = new HomePageSecondAdapter(getActivity(), R.layout.item_home_page_second_list, sortBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(homePageSecondAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        homePageSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
                    startActivity(new Intent(getActivity(), GroupMainActivity.class)
                            .putExtra("igroupId", sortBean.get(position).getIgroupId())
                            .putExtra("id", sortBean.get(position).getId())
                    );
                }
        );
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh also drops any active search by passing null for both terms.
        searchGroupList(null, null);
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more does nothing while a search term is set, and otherwise only when the last page
        // was full.
        if (HasNextPage && mSearchKey == null && mSearchIds == null) {
            pageNumber++;
            getGroupDataList();
        }
        refreshLayout.finishLoadmore(1000);
    }


    public void searchGroupList(String mSearchKey, String mSearchIds) {
        this.pageNumber = 1;
        isPullRefresh = true;
        this.mSearchKey = mSearchKey;
        this.mSearchIds = mSearchIds;
        getGroupDataList();

    }

    private void getGroupDataList() {
        HashMap<String, String> params = new HashMap<>();
        int action = 0;
        // The three branches cover every case, so action never stays 0. A name wins over a type
        // when both are given, and only the plain listing sends page and limit.
        if (mSearchKey == null && mSearchIds == null) {
            params.put("page", "" + pageNumber);
            params.put("limit", SpContent.pageSize);
            action = 7;
        } else if (mSearchKey != null) {
            params.put("name", mSearchKey);
            action = 82;
        } else if (mSearchIds != null) {
            params.put("type", mSearchIds);
            action = 83;
        }
        HttpUtils.doPost(getActivity(), action, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int flag, String body) {
        switch (flag) {
            case 7:
            case 82:
            case 83:
                HomePageGroupBean homePageGroupBean = GsonUtil.toObj(body, HomePageGroupBean.class);
                if (homePageGroupBean.getErrorCode().equals("0")) {
                    // A response of exactly 10 groups counts as a full page and allows another
                    // load; 9 or 11 groups both stop paging.
                    if (homePageGroupBean.getBody().getGroups().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(homePageGroupBean.getBody().getGroups());
                }
                break;
            default:
                break;
        }
    }

    //加载更多数据
    public void loadMoreData(List<HomePageGroupBean.BodyBean.GroupsBean> list) {
        if (sortBean == null) {
            sortBean = new ArrayList<>();
        }
        // The flag is reset before clearing, so later load-more pages are appended instead of
        // replacing the list.
        if (isPullRefresh) {
            isPullRefresh = false;
            sortBean.clear();
            homePageSecondAdapter.Clear();
        }
        sortBean.addAll(list);
        homePageSecondAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

}
