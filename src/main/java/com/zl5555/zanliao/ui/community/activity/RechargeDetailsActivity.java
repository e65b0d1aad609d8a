/*
 * Shows the user's recharge records in a paged list grouped under date headings, with
 * pull-to-refresh, load-more and a date filter. onRefresh and onLoadmore ask the presenter for a
 * page. onRechargeRecordListData receives the page, flattens each group into a heading entry plus
 * its record entries and refreshes the adapter. Tapping a heading opens a date picker; the picked
 * date is kept in mCurDate, passed with every request, and starts a refresh from page 1.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.mark.pickerview.listener.OnTimeSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.DateUtils;
import com.zl5555.zanliao.ui.community.adapter.RechargeRecordAdapter;
import com.zl5555.zanliao.ui.community.bean.SectionEntity;
import com.zl5555.zanliao.ui.community.model.RechargeRecordData;
import com.zl5555.zanliao.ui.community.presenter.RechargeRecordPresenter;
import com.zl5555.zanliao.ui.community.view.RechargeRecordTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**充值明细
 */
public class RechargeDetailsActivity extends BaseToolbarActivity implements RechargeRecordTask, OnRefreshListener, OnLoadmoreListener, OnTimeSelectListener {
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;

    private RechargeRecordAdapter mRecordAdapter;
    private List<SectionEntity> mRecordDataList;
    /**
     * Page number of the last request; every refresh resets it to 1 and only load-more raises it.
     */
    private int pageIndex=1;

    /**
     * isPullRefresh marks that the next response replaces the list instead of extending it;
     * hasNextPage allows load-more.
     */
    private boolean isPullRefresh=false,hasNextPage=false;
    private RechargeRecordPresenter mPresenter;

    private Date mCurDate;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("充值明细");

        mRefreshLayout.setBackgroundColor
                (ContextCompat.getColor(this,R.color.background_color));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        //数据
        mRecordDataList =new ArrayList<>();
        mRecordAdapter =new RechargeRecordAdapter(mRecordDataList);
        mRecyclerView.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId=view.getId();
            if (viewId==R.id.layout_recharge_record_head_title){
                //日期
                if (mCurDate==null){
                    // The picker opens on today's date the first time and on the last picked date
                    // after that.
                    mCurDate= DateUtils.getCurrentDate();
                }

                DateUtils.pickerDateDialog(this,mCurDate,false,"",this);
            }

        });



        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        mPresenter=new RechargeRecordPresenter(this,this);
        onRefresh(mRefreshLayout);
    }


    @Override
    public void onRechargeRecordListData(List<RechargeRecordData.RechargeRecordBean> list) {
        if (list!=null){
            // Clearing waits for the response, so old rows stay visible during a refresh; a null
            // list leaves the flag set, so the next non-null response does the clearing.
            if (isPullRefresh){
                mRecordDataList.clear();//下拉刷新时刻
                isPullRefresh=false;
            }
            parseRechargeRecordDatas(list);
            // A full page is taken to be 10 groups: 10 groups allow another load-more, while 7
            // groups end paging.
            hasNextPage=list.size()==10;

        }
    }

    private void parseRechargeRecordDatas(List<RechargeRecordData.RechargeRecordBean> recordlist){
        for (RechargeRecordData.RechargeRecordBean recordItem:recordlist){
            //0 为分组标题，1 为充值记录
            mRecordDataList.add(new SectionEntity(0,recordItem.getTime()));
            List<RechargeRecordData.RechargeAmountBean> itemList=recordItem.getRecordList();
            for (RechargeRecordData.RechargeAmountBean amountItem:itemList){
                mRecordDataList.add(new SectionEntity(1,amountItem));
            }

        }

        mRecordAdapter.notifyDataSetChanged();
    }



    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a next page the request is skipped, but the footer is still finished after 1000
        // ms.
        if (hasNextPage){
            pageIndex++;
            mPresenter.obtainRechargeRecordListData(pageIndex,"6",mCurDate);

        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex=1;
        isPullRefresh=true;
        mPresenter.obtainRechargeRecordListData(pageIndex,"6",mCurDate);


        // The refresh indicator closes after 1000 ms however long the response takes.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        mCurDate=date;
        // A newly picked date restarts from page 1 and replaces the list.
        onRefresh(mRefreshLayout);
    }
}
