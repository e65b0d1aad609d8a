/*
 * Shows a paged list of users fetched with the stored user token, with pull-to-refresh and
 * load-more; tapping a row opens PeopleMainActivity for that user. initView builds the adapter
 * over mineFansList, requests the first page, and installs refresh and load-more listeners that
 * adjust pageNumber and pageIndex before calling getMineFasData. onSuccess sets HasNextPage from
 * the size of the returned page and passes the rows to loadMoreData. When pageIndex is 0,
 * loadMoreData replaces the list instead of appending to it.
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
import com.zl5555.zanliao.ui.mine.adapter.MineFansAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineFansListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的粉丝页面
public class MineFansActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;
    MineFansAdapter mineFansAdapter;
    @Bind(R.id.rv_mine_follow_list)
    RecyclerView rv_mine_follow_list;
    /**
     * List the adapter displays; loadMoreData fills it and, on a first page, hands it to the
     * adapter again with setmDate.
     */
    List<MineFansListBean.BodyBean.ListBean> mineFansList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNum.
     */
    int pageNumber = 1;
    /**
     * Rows requested so far, grown by pageSize after each response; 0 marks the next response as a
     * first page.
     */
    int pageIndex = 0;
    /**
     * True only when the last page came back with exactly 10 rows.
     */
    boolean HasNextPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fans;
    }

    @Override
    protected void initView() {
        super.initView();
        mineFansAdapter = new MineFansAdapter(this, R.layout.item_mine_black_list, mineFansList);
        rv_mine_follow_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_mine_follow_list.setAdapter(mineFansAdapter);
        rv_mine_follow_list.setNestedScrollingEnabled(false);
        mineFansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(MineFansActivity.this, PeopleMainActivity.class);
                // The extra carries the row's getFollowId value under the key userId.
                intent.putExtra("userId", mineFansList.get(i).getFollowId());
                startActivity(intent);
            }
        });
        // The first page is requested while pageIndex is still 0, so its rows replace the list.
        getMineFasData();
        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                // Resetting pageIndex to 0 makes loadMoreData clear the list when this response
                // arrives.
                pageIndex = 0;
                getMineFasData();
                refreshlayout.finishRefresh(1000);
            }
        });
        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page, no request is sent and a toast tells the user that
                // everything is loaded.
                if (!HasNextPage) {
                    refreshlayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                } else {
                    pageNumber++;
                    getMineFasData();
                    refreshlayout.finishLoadmore(1000);
                }
            }
        });
    }

    /**
     * 我的粉丝列表
     */
    private void getMineFasData() {
        HashMap<String, String> mineMap = new HashMap<>();
        mineMap.put("pageNum", "" + pageNumber);
        mineMap.put("pageSize", SpContent.pageSize);
        mineMap.put("token", "" + SP.get(MineFansActivity.this, SpContent.userToken, ""));
        HttpUtils.doPost(this, 66, mineMap,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int uri, String result) {
        if (uri == 66) {
            MineFansListBean mineListBean = GsonUtil.toObj(result, MineFansListBean.class);
            if (mineListBean.getErrorCode().equals("0")) {
                // Exactly 10 rows keeps paging open. Any shorter page, including an empty one,
                // ends paging and shows a toast.
                if (mineListBean.getBody().getList().size() == 10) {
                    HasNextPage = true;
                } else {
                    HasNextPage = false;
                    T.show("您已加载完所有数据");
                }
                loadMoreData(mineListBean.getBody().getList());
            } else {
                T.show(mineListBean.getMsg());
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    public void loadMoreData(List<MineFansListBean.BodyBean.ListBean> data_screen) {
        //如果数据为null
        if (mineFansList == null) {
            mineFansList = new ArrayList<>();
        } //清空当前的数据集合
        // pageIndex 0 means a first page or a refresh, so both the list and the adapter's own data
        // are cleared.
        if (pageIndex == 0) {
            mineFansList.clear();
            mineFansAdapter.Clear();
        }//当前集合加载更多的数据
        mineFansList.addAll(data_screen);
        // adapter重置数据
        if (pageIndex == 0) {
            mineFansAdapter.setmDate(mineFansList);
        } else {
            mineFansAdapter.notifyDataSetChanged();
        }
        // Integer.parseInt throws if SpContent.pageSize is not a decimal integer. If it were "10",
        // pageIndex would go 0, 10, 20, so only the first response after a reset clears the list.
        pageIndex = pageIndex + Integer.parseInt(SpContent.pageSize);

    }
}
