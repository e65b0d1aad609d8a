/*
 * Shows a two-column grid of ten placeholder "1" entries in the group fragment's layout, with each
 * tap opening SquareVideoDetailActivity without extras. It sends no requests, so its HttpCallBack
 * methods are empty.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomeSquareFirstAdapter;
import com.zl5555.zanliao.ui.lisoSquare.ui.SquareVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareFirstFragment extends BaseFragment implements HttpCallBack {
    @Bind(R.id.rv_home_page_second_list)
    RecyclerView rv_home_page_second_list;
    HomeSquareFirstAdapter homeSquareFirstAdapter;
    /**
     * Placeholder strings handed to the adapter and filled in initView.
     */
    List<String> sortBean = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        // Reuses the group list layout, and only its rv_home_page_second_list view is bound.
        return R.layout.layout_home_page_second_fragment;
    }

    @Override
    protected void doFitsrData() {
    }

    @Override
    protected void initView() {
        // Each call appends ten entries to the same list without clearing it first.
        for (int i = 0; i < 10; i++) {
            sortBean.add("1");
        }
        homeSquareFirstAdapter = new HomeSquareFirstAdapter(getActivity(), R.layout.item_home_square_first_list, sortBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);// 每行显示的数量
        rv_home_page_second_list.setLayoutManager(gridLayoutManager);
        rv_home_page_second_list.setAdapter(homeSquareFirstAdapter);
        rv_home_page_second_list.setNestedScrollingEnabled(false);//RecyclerView  内层,完美解决滑动事件冲突
        homeSquareFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //视频详情
                startActivity(new Intent(getActivity(), SquareVideoDetailActivity.class));
            }
        });
    }

    /**
     * No request is sent from this fragment, so no reply reaches this method.
     */
    @Override
    public void onSuccess(int action, String object) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }
}
