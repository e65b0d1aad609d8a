/*
 * Shows a paged list of platform notices with pull-to-refresh and load-more. initView builds the
 * adapter over the shared mDataList, creates the presenter, then calls onRefresh to fetch page 1.
 * The presenter delivers each page to onSystemNoticeDatas. There, isPullRefresh decides whether
 * the list is cleared before appending, and the page size sets hasNextPage, which gates
 * onLoadmore. mPresenter must exist before onRefresh first runs, because onRefresh calls it.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.adapter.SystemNoticeAdapter;
import com.zl5555.zanliao.ui.community.model.SystemNoticeData;
import com.zl5555.zanliao.ui.community.presenter.SystemNoticePresenter;
import com.zl5555.zanliao.ui.community.view.SystemNoticeTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class SystemNoticeActivity extends BaseToolbarActivity
        implements SystemNoticeTask, OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;

    private SystemNoticeAdapter mNoticeAdapter;
    private List<SystemNoticeData.SystemNoticeBean> mDataList;
    private SystemNoticePresenter mPresenter;

    /**
     * Page number sent to the presenter; onRefresh resets it to 1, and it goes up only when
     * another page is expected.
     */
    private int pageIndex = 1;
    private boolean isPullRefresh = false;
    private boolean hasNextPage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleName("通知");
        setTopMenuIcon(R.drawable.ic_goods_details_link_service);
        mBtnMenu.setOnClickListener(v -> accessNextPage(CustomerServiceActivity.class));

        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        mNoticeAdapter = new SystemNoticeAdapter(this, R.layout.adapter_system_notice_item, mDataList);
        mRecyclerView.setAdapter(mNoticeAdapter);

        mNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            String type = mDataList.get(position).getType();
            if (type.equalsIgnoreCase("2"))
                accessNextPage(OrderListActivity.class);
            else if (type.equalsIgnoreCase("4"))
                accessNextPage(RechargeDetailsActivity.class);
        });

        mPresenter = new SystemNoticePresenter(this, this);
        // First load; it relies on mPresenter being assigned on the line above.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onSystemNoticeDatas(List<SystemNoticeData.SystemNoticeBean> dataLists) {
        // A null page changes nothing, so isPullRefresh and hasNextPage keep their values.
        if (dataLists != null) {
            // Clearing waits until the refreshed data arrives, so the old rows stay on screen
            // while the request is in flight.
            if (isPullRefresh) {
                mDataList.clear();
                isPullRefresh = false;
            }
            mDataList.addAll(dataLists);
            mNoticeAdapter.notifyDataSetChanged();

            // A full page of 10 means more may follow. For example, 10 items sets it true, while 7
            // sets it false and stops further load-more requests.
            hasNextPage = (dataLists.size() == 10);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Without another page, the counter stays the same and no request is made, but the footer
        // is still closed below.
        if (hasNextPage) {
            pageIndex += 1;
            mPresenter.obtainPlatformMessageDatas(pageIndex);
        }
        // The loading footer closes after a fixed 1000 ms, whether or not the response has come
        // back.
        refreshLayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        isPullRefresh = true;
        mPresenter.obtainPlatformMessageDatas(pageIndex);
        // The refresh header also closes after 1000 ms, independent of the request.
        refreshLayout.finishRefresh(1000);
    }
}
