/*
 * Shows a paged list of gold-coin transaction records with pull-to-refresh and load-more. initView
 * sets up the list and calls onRefresh itself to load page one. Refresh resets the page and marks
 * that old rows must be replaced. The presenter's callback flattens each record group's entries
 * into one list and decides from the group count whether another page exists.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.adapter.GoldTransactDetailsAdapter;
import com.zl5555.zanliao.ui.community.model.RechargeRecordData;
import com.zl5555.zanliao.ui.community.presenter.RechargeRecordPresenter;
import com.zl5555.zanliao.ui.community.view.RechargeRecordTask;

import java.util.ArrayList;
import java.util.List;

public class GoldTransactDetailsActivity extends BaseToolbarActivity implements RechargeRecordTask, OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    private List<RechargeRecordData.RechargeAmountBean> mDataList;
    private GoldTransactDetailsAdapter mAdapter;

    /**
     * pageIndex is the last page requested; isPullRefresh survives until the next response
     * arrives; hasNextPage gates onLoadmore.
     */
    private int pageIndex = 1;
    private boolean isPullRefresh = false;
    private boolean hasNextPage = false;
    private RechargeRecordPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("金币明细");
        setDivideLineShow(true);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();

        mAdapter = new GoldTransactDetailsAdapter(R.layout.adapter_recharge_record_item, mDataList);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new RechargeRecordPresenter(this, this);

        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRechargeRecordListData(List<RechargeRecordData.RechargeRecordBean> recordListData) {

        if (recordListData != null) {

            // Clearing happens on the response, not in onRefresh, so old rows stay visible until
            // new data replaces them.
            if (isPullRefresh) {
                mDataList.clear();
                isPullRefresh = false;
            }

            for (RechargeRecordData.RechargeRecordBean recordBean : recordListData) {
                mDataList.addAll(recordBean.getRecordList());
            }

            mAdapter.notifyDataSetChanged();

            // The size counted is the number of groups, not flattened rows: 10 groups allow
            // another page, while 7 mark the end.
            hasNextPage = recordListData.size() == 10;

        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (hasNextPage) {
            pageIndex++;
            // Same "5" and null arguments as refresh, so only the page number changes.
            mPresenter.obtainRechargeRecordListData(pageIndex, "5", null);
        }

        // The loading indicator closes after 1000 ms whether or not a request was made or
        // answered.
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        isPullRefresh = true;

        mPresenter.obtainRechargeRecordListData(pageIndex, "5", null);

        // As with load-more, the refresh animation ends on a timer, not on the response.
        refreshlayout.finishRefresh(1000);
    }

}
