/*
 * Shows a paged, pull-to-refresh list of friends fetched with the stored user token, and opens a
 * chat when a row is tapped. initView builds the adapter over the shared mineFansList, sends the
 * first request, and wires refresh and load-more to adjust pageNumber and pageIndex before
 * requesting again. onSuccess handles request type 55, decides HasNextPage from the size of the
 * returned page and passes the rows to loadMoreData. That method replaces the list when pageIndex
 * is 0 and appends otherwise.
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
import com.zl5555.zanliao.ui.chat.ui.ChatActivity;
import com.zl5555.zanliao.ui.mine.bean.MineFriendListBean;
import com.zl5555.zanliao.ui.news.adapter.MineFriendAdapter;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 好友列表
 */
public class MineFriendsListActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;
    @Bind(R.id.rv_mine_follow_list)
    RecyclerView rv_mine_follow_list;
    MineFriendAdapter mineFansAdapter;
    int pageNumber = 1;//初始化页码
    int pageIndex = 0;//初始化请求下标
    boolean HasNextPage;
    /**
     * Shared with the adapter and read by position in the row click handler, so positions here
     * must match the rows shown.
     */
    List<MineFriendListBean.BodyBean.ListBean> mineFansList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_friends_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mineFansAdapter = new MineFriendAdapter(this, R.layout.item_mine_firend_list, mineFansList);
        rv_mine_follow_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_mine_follow_list.setAdapter(mineFansAdapter);
        rv_mine_follow_list.setNestedScrollingEnabled(false);
        mineFansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null nickname is sent to the chat screen as a fixed placeholder, so that extra
                // is never null; an empty string passes through as is.
                String nickName = "";
                if (mineFansList.get(position).getNickName() == null) {
                    nickName = "无昵称";
                } else {
                    nickName = mineFansList.get(position).getNickName();
                }
                // The friend id is sent twice, as both userId and id.
                startActivity(new Intent(MineFriendsListActivity.this, ChatActivity.class)
                        .putExtra("userId", mineFansList.get(position).getFriendId())
                        .putExtra("userName", nickName)
                        .putExtra("userPic", mineFansList.get(position).getHeadPic())
                        .putExtra("id", mineFansList.get(position).getFriendId()));
            }
        });
        getMineFriendsData();

        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1 and zeroes pageIndex, so the reply that follows
                // replaces the current rows.
                pageNumber = 1;
                pageIndex = 0;
                getMineFriendsData();
                refreshLayout.finishRefresh(1000);
            }
        });

        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Without a next page no request is sent; the footer closes after 1000 ms and a
                // notice is shown.
                if (HasNextPage) {
                    pageNumber++;
                    getMineFriendsData();
                    refreshLayout.finishLoadmore(1000);
                } else {
                    refreshLayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                }
            }
        });
    }


    @OnClick({R.id.iv_edit_pet_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_pet_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 好友列表
     */
    private void getMineFriendsData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", SpContent.pageSize);
        map.put("token", "" + SP.get(this, SpContent.userToken, ""));
        // Request type 55 routes the reply to the matching case in onSuccess; if the network call
        // fails, a cached reply may be used instead.
        HttpUtils.doPost(this, 55, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int requestType, String res) {
        switch (requestType) {
            case 55://好友列表
                L.e("?????????   res   " + res);
                MineFriendListBean resmindBean = GsonUtil.toObj(res, MineFriendListBean.class);
                if (resmindBean.getErrorCode().equals("0")) {
                    // A page of exactly 10 rows keeps load-more enabled; a shorter one, including
                    // an empty first page, disables it and shows a notice right away.
                    if (resmindBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                        T.show("您已加载完所有数据");
                    }
                    loadMoreData(resmindBean.getBody().getList());
                } else {
                    T.show(resmindBean.getMsg());
                }
        }
    }


    /**
     * Merges one page into mineFansList. For example, with a page size of 10 the first reply
     * arrives with pageIndex 0, clears both the list and the adapter, adds its rows, hands the
     * list to setmDate and moves pageIndex to 10. The next reply only appends its rows and
     * notifies the adapter.
     */
    public void loadMoreData(List<MineFriendListBean.BodyBean.ListBean> loadMoreList) {
        if (mineFansList == null) {
            mineFansList = new ArrayList<>();
        }
        if (pageIndex == 0) {//如果下拉刷新的话，现将原有的数据清空
            mineFansList.clear();
            mineFansAdapter.Clear();
        }
        mineFansList.addAll(loadMoreList);//将加载的新的数据添加到已有的数据集合中
        if (pageIndex == 0) {
            mineFansAdapter.setmDate(mineFansList);
        } else {
            mineFansAdapter.notifyDataSetChanged();
        }
        // parseInt throws if SpContent.pageSize is not a decimal integer string.
        pageIndex += Integer.parseInt(SpContent.pageSize);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }
}
