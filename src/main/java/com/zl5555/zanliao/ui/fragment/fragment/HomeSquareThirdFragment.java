/*
 * Fragment that inflates layout_home_page_second_fragment and gets one RecyclerView bound into
 * rv_home_page_second_list. Its initView, doFitsrData and HTTP callback methods have empty bodies,
 * so its own code sends no request and fills no list.
 */
package com.zl5555.zanliao.ui.fragment.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.fragment.adapter.HomeSquareSecondAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeSquareThirdFragment extends BaseFragment implements HttpCallBack {

    @Bind(R.id.rv_home_page_second_list)
    RecyclerView rv_home_page_second_list;

    List<String> sortBean = new ArrayList<>();
    HomeSquareSecondAdapter homeSquareSecondAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_home_page_second_fragment;
    }

    /**
     * No view setup happens here beyond the field binding.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void doFitsrData() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onSuccess(int requestType, String json) {

    }
}
