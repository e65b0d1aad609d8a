/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and lets each
 * entry be removed. initView wires the adapter, the remove button and both refresh listeners, then
 * fetches page 1. Every fetch and every removal goes through HttpUtils.doPost with this activity
 * as the callback, and onSuccess dispatches on the request code passed with it. Page results land
 * in loadMoreData. pageNumber selects the page to request, while pageIndex decides whether that
 * page replaces the shown rows or is appended to them.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.SP;
import com.hyphenate.easeui.utils.SpContent;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.api.HttpUtils;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.mine.adapter.MineBlackListAdapter;
import com.zl5555.zanliao.ui.mine.bean.ChangeInfroBean;
import com.zl5555.zanliao.ui.mine.bean.MineBlackBean;
import com.zl5555.zanliao.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiaoMineBlackActivity extends BaseToolbarActivity implements HttpCallBack {
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    MineBlackListAdapter mineAdapter;
    /**
     * Passed to the adapter in initView and read by position in the click listener, so its order
     * must match the rows on screen.
     */
    List<MineBlackBean.BodyBean.ListBean> sortBeans = new ArrayList<>();
    /**
     * Set in onSuccess only when a page returned exactly 10 rows. If the total is a multiple of
     * 10, one extra request returns no rows and clears the flag.
     */
    boolean HasNextPage;
    int pageNumber = 1;
    /**
     * Count of rows loaded since the last reset. A value of 0 means the next result is a first
     * page and replaces the list.
     */
    int pageIndex = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("我的黑名单");

        mineAdapter = new MineBlackListAdapter(this, R.layout.item_mine_black_list, sortBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mineAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_mine_black_out:
                        // position indexes sortBeans directly, so the list must stay in step with
                        // the adapter's rows.
                        outBlack(sortBeans.get(position).getUserId());
                        break;
                }
            }
        });

        getMineBlackData();


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both counters are reset together so the reply is treated as page 1 and replaces
                // the rows instead of being appended.
                pageNumber = 1;
                pageIndex = 0;
                getMineBlackData();
                // The indicator closes after a fixed delay, whether or not the request has
                // finished by then.
                refreshlayout.finishRefresh(1000);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page, no request is sent, but the load-more indicator is still
                // finished below.
                if (HasNextPage) {
                    pageNumber += 1;
                    getMineBlackData();
                }
                refreshlayout.finishLoadmore(1000);
            }
        });
    }

    private void getMineBlackData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", SpContent.pageSize);
        // onSuccess switches on request code 32 to send the reply to the page-handling branch.
        HttpUtils.doPost(this, 32, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void outBlack(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SP.get(this, SpContent.userToken, "") + "");
        map.put("targetId", userId);
        HttpUtils.doPost(this, 72, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int requestCode, String returnJson) {
        switch (requestCode) {
            case 32:
                MineBlackBean mineBlackBean = GsonUtil.toObj(returnJson, MineBlackBean.class);
                if (mineBlackBean.getErrorCode().equals("0")) {
                    // Example: a reply of 10 rows sets HasNextPage, so load-more asks for
                    // pageNumber + 1. A reply of 7 rows clears it.
                    if (mineBlackBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(mineBlackBean.getBody().getList());
                } else {
                    com.zl5555.zanliao.util.T.show(mineBlackBean.getMsg());
                }

                break;
            case 72:
                ChangeInfroBean changeInfroBean = GsonUtil.toObj(returnJson, ChangeInfroBean.class);
                if (changeInfroBean.getErrorCode().equals("0")) {
                    com.zl5555.zanliao.util.T.show("移除成功");
                    // After a removal the list is reloaded from page 1. pageIndex 0 makes
                    // loadMoreData replace the shown rows rather than append the reloaded ones.
                    pageIndex = 0;
                    pageNumber = 1;
                    getMineBlackData();
                } else {
                    com.zl5555.zanliao.util.T.show(changeInfroBean.getMsg());
                }

                break;
        }
    }

    /**
     * When pageIndex is 0, clears sortBeans and the adapter, adds the page, and hands the list
     * over through setmDate. Otherwise it appends the page and notifies the adapter. pageIndex
     * then grows by SpContent.pageSize parsed as an int, so a non-numeric page size throws
     * NumberFormatException here.
     */
    public void loadMoreData(List<MineBlackBean.BodyBean.ListBean> moreList) {
        if (sortBeans == null)
            sortBeans = new ArrayList<>();
        if (pageIndex == 0) {//第一页
            sortBeans.clear();
            mineAdapter.Clear();
        }
        sortBeans.addAll(moreList);
        if (pageIndex == 0) {
            mineAdapter.setmDate(sortBeans);
        } else {
            mineAdapter.notifyDataSetChanged();
        }
        pageIndex += Integer.parseInt(SpContent.pageSize);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {

    }
}
