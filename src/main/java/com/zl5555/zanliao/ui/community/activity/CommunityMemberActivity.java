/*
 * Lists a community's admins and members in one sectioned RecyclerView with pull-to-refresh and
 * load-more paging. initView wires the adapter and listeners, then calls onRefresh to fetch page
 * 1. CommunityMemberPresenter answers through onCommunityMemberDatas, which clears the list on a
 * refresh and hands off to parseCommunityMemberData. pageIndex, isPullRefresh and hasNextPage are
 * shared between the listener callbacks and the response callback.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.adapter.CommunityMemberAdapter;
import com.zl5555.zanliao.ui.community.bean.SectionEntity;
import com.zl5555.zanliao.ui.community.model.CommunityUserData;
import com.zl5555.zanliao.ui.community.presenter.CommunityMemberPresenter;
import com.zl5555.zanliao.ui.community.view.CommunityMemberTask;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区成员
 */
public class CommunityMemberActivity extends BaseToolbarActivity implements CommunityMemberTask,
        OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    private List<SectionEntity> mDataList;
    private CommunityMemberAdapter mAdapter;
    private String mCommunityId;
    private CommunityMemberPresenter mPresenter;

    // 刷新
    private int pageIndex = 1;
    /**
     * Set by onRefresh and consumed by the next response, which clears the list and resets the
     * flag so that later pages append.
     */
    private boolean isPullRefresh = false;
    /**
     * True only when the last response held exactly 10 users; it gates onLoadmore.
     */
    private boolean hasNextPage = false;

    @Override
    protected void initView() {
        super.initView();
        setTitleName("社区成员");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // 初始化社区成员数据
        mDataList = new ArrayList<>();
        mAdapter = new CommunityMemberAdapter(this, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // 设置点击条目响应
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A section header (type 0) holds a String and opens nothing.
            if (mDataList.get(position).getItemType() != 1) return;
            Intent intent = new Intent(CommunityMemberActivity.this, PeopleMainActivity.class);
            // The cast holds because every type 1 entry is created with a CommunityUserBean in
            // parseCommunityMemberData.
            intent.putExtra("userId", ((CommunityUserData.CommunityUserBean)mDataList.get(position)
                    .getItemData()).getId());
            accessNextPage(intent);
        });
        // 设置刷新事件
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        // Read before the first onRefresh below, which sends it to the presenter.
        mCommunityId = getIntent().getStringExtra("_id");
        mPresenter = new CommunityMemberPresenter(this, this);
        onRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    /**
     * 请求成功回调
     * @param data 请求返回数据
     */
    @Override
    public void onCommunityMemberDatas(CommunityUserData data) {
        if(data != null) {
            // Captured before the flag is reset, so that the parser still knows to add the section
            // headers.
            boolean isRefresh = isPullRefresh;
            if(isPullRefresh) {
                mDataList.clear();
                isPullRefresh = false;
            }
            parseCommunityMemberData(data, isRefresh);
        }
    }

    /**
     * 解析社区成员数据
     * @param data 要解析的数据
     */
    private void parseCommunityMemberData(CommunityUserData data, boolean isRefresh) {
        // 非空逻辑判断
        List<CommunityUserData.CommunityUserBean> dataAdmin = data.getAdmin();
        // Headers are added only on a refresh, so a later page appends its rows without new
        // section rows.
        if(isRefresh) {
            mDataList.add(new SectionEntity(0, "管理员"));
        }
        if(dataAdmin != null && dataAdmin.size() > 0) {
            for (CommunityUserData.CommunityUserBean user : dataAdmin) {
                mDataList.add(new SectionEntity(1, user));
            }
        }
        List<CommunityUserData.CommunityUserBean> dataUser = data.getUser();
        if(isRefresh) {
            mDataList.add(new SectionEntity(0, "成员"));
        }
        if(dataUser != null && dataUser.size() > 0) {
            for (CommunityUserData.CommunityUserBean user : dataUser) {
                mDataList.add(new SectionEntity(1, user));
            }
        }
        // 刷新数据
        mAdapter.notifyDataSetChanged();
        // 判断是否有下页数据
        hasNextPage = (dataUser != null && dataUser.size() == 10);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a next page, no request is sent and pageIndex stays the same, but the footer is
        // still closed.
        if(hasNextPage) {
            pageIndex++;
            mPresenter.obtainCommunityMemberDatas(mCommunityId, pageIndex);
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        isPullRefresh = true;
        mPresenter.obtainCommunityMemberDatas(mCommunityId, pageIndex);
        // The indicator is closed after 1000 ms whether or not the response has arrived.
        refreshlayout.finishRefresh(1000);
    }
}
