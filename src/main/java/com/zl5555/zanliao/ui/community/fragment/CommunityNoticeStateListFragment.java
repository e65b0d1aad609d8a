/*
 * Lists the community members for one notice, showing either unread or read members depending on
 * the "_type" argument. Requests go through NoticeStatePresenter, which reports back through
 * onNoticeStateData or onError. A refresh asks for page 1 and sets isPullRefresh so the reply
 * replaces the list; load-more moves pageIndex forward and appends. Each reply also sends the read
 * and unread counts to the host activity's tabs.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.activity.CommunityNoticeStateListActivity;
import com.zl5555.zanliao.ui.community.adapter.NoticeStateAdapter;
import com.zl5555.zanliao.ui.community.model.CommunityUserData;
import com.zl5555.zanliao.ui.community.presenter.NoticeStatePresenter;
import com.zl5555.zanliao.ui.community.view.NoticeStateTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 群通知-状态列表
 */
public class CommunityNoticeStateListFragment extends BaseFragment implements NoticeStateTask, OnRefreshListener, OnLoadmoreListener {

    private NoticeStateAdapter mItemAdapter;
    private CommunityNoticeStateListActivity mStateListActivity;
    private List<CommunityUserData.CommunityUserBean> mDataList;
    private NoticeStatePresenter mPresenter;
    private String mStatus;
    private String mCommunityId;
    private String mNotifyId;

    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;

    /**
     * Page most recently asked for; it starts at 1 and a refresh reply sets it back to 1.
     */
    private int pageIndex = 1;
    private boolean isPullRefresh = false;
    private boolean hasNextPage = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    protected void doFitsrData() {

    }

    @Override
    protected void initView() {
        // The host must be a CommunityNoticeStateListActivity, otherwise this cast throws
        // ClassCastException.
        mStateListActivity = (CommunityNoticeStateListActivity) getActivity();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mDataList = new ArrayList<>();
        mItemAdapter = new NoticeStateAdapter(getContext(), R.layout.adapter_community_notice_state_item, mDataList);
        mRecyclerView.setAdapter(mItemAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        /** 查询类型 1 未读 2 已读 */
        Bundle bundle = getArguments();
        // "unread" in any letter case becomes "1" and any other value becomes "2"; a missing
        // "_type" throws NullPointerException.
        mStatus = bundle.getString("_type").equalsIgnoreCase("unread") ? "1" : "2";
        mCommunityId = bundle.getString("_id");
        mNotifyId = bundle.getString("_extend");
        mPresenter = new NoticeStatePresenter(getContext(), this);
        // The first load goes through onRefresh so that isPullRefresh is set before the first
        // reply arrives; the presenter must already exist.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // A failed refresh keeps the shown list; a failed page is asked for again by the next
        // load-more.
        if (isPullRefresh) {
            isPullRefresh = false;
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onNoticeStateData(CommunityUserData mData) {
        if (mData != null) {
            mStateListActivity.updateTabLayout(mData.getReadCount(), mData.getUnreadCount());
            List<CommunityUserData.CommunityUserBean> userList = mData.getPeople();
            // A refresh replaces the list even when the reply is empty; an empty reply ends paging.
            if (isPullRefresh) {
                mDataList.clear();
                isPullRefresh = false;
                pageIndex = 1;
            }
            if (userList != null && userList.size() > 0) {
                mDataList.addAll(userList);
                // Exactly 10 members means another page may follow. For example, 10 gives true and
                // 4 gives false.
                hasNextPage = userList.size() == 10 ? true : false;
            } else {
                hasNextPage = false;
            }
            mItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (hasNextPage) {
            // The page moves forward before the request is sent; onError moves it back if the
            // request fails.
            ++pageIndex;
            mPresenter.obtainNoticeStateList(mCommunityId, mNotifyId, mStatus, pageIndex);
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isPullRefresh = true;
        mPresenter.obtainNoticeStateList(mCommunityId, mNotifyId, mStatus, 1);
        // Closes the header after one second without waiting for the reply.
        refreshlayout.finishRefresh(1000);
    }
}
