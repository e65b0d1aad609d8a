/*
 * Shows a paged list of community notices with pull-to-refresh and load-more, and gives admins a
 * toolbar menu for publishing new ones. A "_type" extra equal to "1" (in any case) marks an admin,
 * and that value is passed on to the details screen. Item taps open CommunityNoticeDetailsActivity
 * and publishing opens EditCommunityNoticeActivity, both for result; a RESULT_OK return from
 * either calls onRefresh to reload page 1. CommunityNoticePresenter answers through
 * onCommunityNoticeList, which uses isPullRefresh to replace or append and then sets hasNextPage.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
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
import com.zl5555.zanliao.dialog.ConditionSelectDialogFragment;
import com.zl5555.zanliao.ui.community.adapter.CommunityNoticeItemAdapter;
import com.zl5555.zanliao.ui.community.model.CommunityNoticeData;
import com.zl5555.zanliao.ui.community.presenter.CommunityNoticePresenter;
import com.zl5555.zanliao.ui.community.view.CommunityNoticeTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区公告
 */
public class CommunityNoticeActivity extends BaseToolbarActivity implements
        OnRefreshListener, OnLoadmoreListener,
        CommunityNoticeTask, ConditionSelectDialogFragment.OnConditionClickListener {
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    private CommunityNoticeItemAdapter mItemAdapter;
    private List<CommunityNoticeData.NoticeBean> mDataList;
    private CommunityNoticePresenter mPresenter;
    // 刷新
    private int pageIndex = 1;
    private boolean isPullRefresh = false;
    private boolean hasNextPage = false;

    private String mCommunityId;
    /**
     * The raw "_type" extra, null when absent; it is forwarded unchanged to the details page.
     */
    private String mIsAdmin;

    // 检查公告请求码
    private static final int CHECK_NOTICE_REQUEST_CODE = 102;
    // 编辑公告请求码
    private static final int EDIT_NOTICE_REQUEST_CODE = 101;
    // 编辑公告数据
    private List<String> mConditionData;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        mCommunityId = intent.getStringExtra("_id");
        // 判断是否是管理员
        mIsAdmin = getIntent().getStringExtra("_type");

        setTitleName("社区公告");
        // Non-admins get no menu icon or listener, and mConditionData stays null for them.
        if(mIsAdmin != null && mIsAdmin.equalsIgnoreCase("1")) {
            setTopMenuIcon(R.drawable.ic_toolbar_edit);
            // 增加条件数据
            mConditionData = new ArrayList<>();
            mConditionData.add("发布图片");
            mConditionData.add("发布视频");

            mBtnMenu.setOnClickListener(view -> {
                ConditionSelectDialogFragment dialogFragment = new ConditionSelectDialogFragment();
                dialogFragment.setConditionData(mConditionData);
                dialogFragment.showFragment(getSupportFragmentManager());
            });
        }
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mDataList = new ArrayList<>();
        mItemAdapter = new CommunityNoticeItemAdapter(this,
                R.layout.adapter_community_notice_item, mDataList);
        // 设置条目点击
        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent itemIntent = new Intent(CommunityNoticeActivity.this, CommunityNoticeDetailsActivity.class);
            itemIntent.putExtra("_id", mDataList.get(position).getId());
            itemIntent.putExtra("_type", mIsAdmin);
            // Started for result, so that a deletion on the details page, which returns RESULT_OK,
            // reloads this list.
            accessNextPageResult(itemIntent, CHECK_NOTICE_REQUEST_CODE);
        });
        // 设置可选择子项点击
        mItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 阅读状态
            if(view.getId() == R.id.tv_community_notice_item_read_count) {
                Intent secondIntent = new Intent(CommunityNoticeActivity.this, CommunityNoticeStateListActivity.class);
                // The state list gets the community id as "_id" and the tapped notice's id as
                // "_extend"; other child views are ignored.
                secondIntent.putExtra("_id", mCommunityId);
                secondIntent.putExtra("_extend", mDataList.get(position).getId());
                accessNextPage(secondIntent);
            }
        });
        mRecyclerView.setAdapter(mItemAdapter);

        // 设置刷新事件
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        mPresenter = new CommunityNoticePresenter(this, this);
        onRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    public void onCommunityNoticeList(List<CommunityNoticeData.NoticeBean> data) {
        // Closes the refresh indicator as soon as data arrives, ahead of the 1000 ms fallback set
        // in onRefresh.
        mRefreshLayout.finishRefresh(true);
        // A refresh replaces the list even when the reply is empty.
        if(isPullRefresh) {
            mDataList.clear();
            isPullRefresh = false;
        }
        // data must not be null here, because addAll and size() are called on it directly.
        mDataList.addAll(data);
        mItemAdapter.notifyDataSetChanged();
        // 判断是否有下页数据
        hasNextPage = (data.size() == 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The flag is set before the request, so that the response, whenever it arrives, clears
        // the list first.
        isPullRefresh = true;
        pageIndex = 1;
        mPresenter.obtainCommunityNoticeList(pageIndex);
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a next page, no request is sent, but the load-more footer is still closed below.
        if(hasNextPage) {
            pageIndex++;
            mPresenter.obtainCommunityNoticeList(pageIndex);
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the list as it is.
        if (resultCode != RESULT_OK) return;
        // 编辑数据、检查数据返回处理
        if(requestCode == EDIT_NOTICE_REQUEST_CODE || requestCode == CHECK_NOTICE_REQUEST_CODE) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void onClickCondition(int position) {
        // Index 0 (发布图片) maps to "_type" "1" and index 1 (发布视频) maps to "2"; any other index
        // leaves temp empty and still opens the editor.
        String temp = "";
        // 社区发布文字图片公告
        if(position == 0) {
            temp = "1";
        }
        else if(position == 1) {
            temp = "2";
        }
        Intent noticeIntent = new Intent(CommunityNoticeActivity.this, EditCommunityNoticeActivity.class);
        noticeIntent.putExtra("_id", mCommunityId);
        noticeIntent.putExtra("_type", temp);
        accessNextPageResult(noticeIntent, EDIT_NOTICE_REQUEST_CODE);
    }
}
