/*
 * Shows a paged, pull-to-refresh list of followed users, fetched with the stored user token.
 * initView builds the adapter over the shared sortBeans list, sends the first request, and wires
 * refresh and load-more to change pageNumber and pageIndex before requesting again. onSuccess
 * parses each reply of request type 40, sets HasNextPage and passes the rows to loadMoreData.
 * There, a pageIndex of 0 decides whether the rows replace or extend what is shown. Tapping a row
 * opens that user's profile.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.homepage.ui.PeopleMainActivity;
import com.zl5555.zanliao.ui.mine.adapter.MineFollowAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineFollowListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关注
 */
public class MineFollowActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.rv_mine_follow_list)
    RecyclerView rv_mine_follow_list;
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;
    MineFollowAdapter mineAdapter;
    /**
     * Backing list shared with the adapter; loadMoreData edits it in place and row clicks index
     * into it by position.
     */
    List<MineFollowListBean.BodyBean.ListBean> sortBeans = new ArrayList<>();
    int pageNumber = 1;//初始化页码
    /**
     * Count of rows already loaded; 0 means the next reply replaces the list instead of appending
     * to it.
     */
    int pageIndex = 0;//初始化请求下标
    /**
     * Set from the size of the last page; gates whether load-more sends another request.
     */
    boolean HasNextPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_follow;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before getMineFollowData runs, because the reply path calls into
        // it.
        mineAdapter = new MineFollowAdapter(this, R.layout.item_mine_black_list, sortBeans);
        rv_mine_follow_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_mine_follow_list.setAdapter(mineAdapter);
        rv_mine_follow_list.setNestedScrollingEnabled(false);
        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(MineFollowActivity.this, PeopleMainActivity.class).putExtra("userId", sortBeans.get
                        (position).getUserId()));
            }
        });
        getMineFollowData();
        //下拉刷新加载更多
        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                pageIndex = 0;
                getMineFollowData();
                // The refresh indicator closes after a fixed 1000 ms delay, whether or not the
                // reply has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });

        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (HasNextPage) {
                    pageNumber++;
                    getMineFollowData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                }
            }
        });
    }


    @OnClick({R.id.iv_edit_pet_back, R.id.iv_mine_black_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_pet_back://返回
                finish();
                break;
            case R.id.iv_mine_black_search://搜索

                break;
        }
    }

    /**
     * 关注
     */
    private void getMineFollowData() {
        HashMap<String, String> map = new HashMap<>();
        // pageNum is 1-based: it starts at 1, refresh resets it to 1 and load-more adds one.
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", SpContent.pageSize);
        map.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // Request type 40 is the key onSuccess switches on; with REQUEST_FAILED_READ_CACHE a
        // failed network call falls back to a cached reply.
        HttpUtils.doPost(this, 40, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int requestType, String res) {
        switch (requestType) {
            case 40://关注
                L.e("????????????  关注 " + res);
                MineFollowListBean resmindBean = GsonUtil.toObj(res, MineFollowListBean.class);
                // An error code of "0" marks success; any other code only shows the server's
                // message and leaves the list untouched.
                if (resmindBean.getErrorCode().equals("0")) {
                    // Only a page of exactly 10 rows counts as possibly having more; any shorter
                    // page ends load-more.
                    if (resmindBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(resmindBean.getBody().getList());
                } else {
                    T.show(resmindBean.getMsg());
                }
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }


    public void loadMoreData(List<MineFollowListBean.BodyBean.ListBean> loadMoreList) {
        if (sortBeans == null) {
            sortBeans = new ArrayList<>();
        }
        // For example, with a page size of 10 the first load sees pageIndex 0 and replaces the
        // rows, then raises it to 10, so the next page is appended; a refresh sets it back to 0.
        if (pageIndex == 0) {//如果下拉刷新的话，现将原有的数据清空
            sortBeans.clear();
            mineAdapter.Clear();
        }
        sortBeans.addAll(loadMoreList);//将加载的新的数据添加到已有的数据集合中
        if (pageIndex == 0) {
            mineAdapter.setmDate(sortBeans);
        } else {
            mineAdapter.notifyDataSetChanged();
        }
        // Advances by the configured page size, not by the number of rows actually received.
        pageIndex += Integer.parseInt(SpContent.pageSize);
    }
}
