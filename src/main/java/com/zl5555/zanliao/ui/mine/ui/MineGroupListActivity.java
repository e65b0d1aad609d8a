/*
 * Shows the user's groups in two stacked lists inside one refreshable layout and pages through
 * them with server requests. initView wires both lists, their item taps and the refresh and
 * load-more gestures, and it starts the first request. Every request goes through
 * getMineGroupData, and its reply comes back in onSuccess under tag 7. onSuccess decides whether
 * another page exists and then hands each list's data to loadMoreData and loadMoreDatas. These
 * share pageNumber, pageIndex and HasNextPage with the gesture handlers: a pageIndex of zero makes
 * a reply replace both lists, and any other value makes it append.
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
import com.zl5555.zanliao.ui.homepage.ui.GroupMainActivity;
import com.zl5555.zanliao.ui.mine.adapter.MineGroupListAdapter;
import com.zl5555.zanliao.ui.mine.adapter.MineGroupSecondAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineGroupListBean;
import com.zl5555.zanliao.ui.news.adapter.MineGroupFirstAdapter;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.L;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineGroupListActivity extends BaseActivity implements HttpCallBack {

    @Bind(R.id.rv_mine_group_first_list)
    RecyclerView rv_mine_group_first_list;
    @Bind(R.id.rv_mine_group_second_list)
    RecyclerView rv_mine_group_second_list;
    @Bind(R.id.second_hand_refreshLayout)
    SmartRefreshLayout second_hand_refreshLayout;

    /**
     * pageNumber is the page sent to the server, starting at 1. pageIndex counts items loaded so
     * far and is used only to tell the first page (0) from later ones.
     */
    int pageNumber = 1;
    int pageIndex = 0;
    /**
     * Set by each successful reply and read by the load-more handler; it stays false until the
     * first reply arrives.
     */
    boolean HasNextPage;

    MineGroupFirstAdapter mineGroupFirstAdapter;
    /**
     * Despite its name, this is the MineGroupSecondAdapter that backs the second list and
     * groupsBeans.
     */
    MineGroupSecondAdapter mineGroupFirstAdapters;
    MineGroupListAdapter mineGroupListAdapter;

    /**
     * These are the same list objects handed to the adapters, so the load methods fill them in
     * place and the click handlers read tapped rows from them by position.
     */
    List<MineGroupListBean.BodyBean.IGroupsBean> iGroupsBeans = new ArrayList<>();
    List<MineGroupListBean.BodyBean.GroupsBean> groupsBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_group_list;
    }

    @Override
    protected void initView() {
        super.initView();

        // The first page is requested with pageNumber 1 and pageIndex 0, so its reply replaces
        // both lists.
        getMineGroupData();

        mineGroupFirstAdapter = new MineGroupFirstAdapter(MineGroupListActivity.this, R.layout.item_mine_firend_list, iGroupsBeans);
        rv_mine_group_first_list.setLayoutManager(new LinearLayoutManager(MineGroupListActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_mine_group_first_list.setAdapter(mineGroupFirstAdapter);
        // Nested scrolling is turned off so the list moves with its enclosing layout rather than
        // scrolling on its own.
        rv_mine_group_first_list.setNestedScrollingEnabled(false);
        mineGroupFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the group screen for the tapped row, passing its igroupId and id as
                // extras.
                startActivity(new Intent(MineGroupListActivity.this, GroupMainActivity.class)
                        .putExtra("igroupId", iGroupsBeans.get(position).getIgroupId())
                        .putExtra("id", iGroupsBeans.get(position).getId()));
            }
        });

        mineGroupFirstAdapters = new MineGroupSecondAdapter(MineGroupListActivity.this, R.layout.item_mine_firend_list, groupsBeans);
        rv_mine_group_second_list.setLayoutManager(new LinearLayoutManager(MineGroupListActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_mine_group_second_list.setAdapter(mineGroupFirstAdapters);
        rv_mine_group_second_list.setNestedScrollingEnabled(false);
        mineGroupFirstAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from groupsBeans, the list this second adapter shows, with its own
                // position.
                startActivity(new Intent(MineGroupListActivity.this, GroupMainActivity.class)
                        .putExtra("igroupId", groupsBeans.get(position).getIgroupId())
                        .putExtra("id", groupsBeans.get(position).getId()));
            }
        });

        second_hand_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to the first page and resets pageIndex, so the next reply
                // clears both lists instead of appending to them.
                pageNumber = 1;
                pageIndex = 0;
                getMineGroupData();
                // The refresh indicator closes after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        second_hand_refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // HasNextPage comes from the last reply; when it is false, no request is sent and
                // only a message is shown.
                if (HasNextPage) {
                    // Example: once page 1 has loaded and HasNextPage is true, pageNumber becomes
                    // 2 while pageIndex stays non-zero, so the reply is appended.
                    pageNumber++;
                    getMineGroupData();
                    refreshlayout.finishLoadmore(1000);
                } else {
                    refreshlayout.finishLoadmore(1000);
                    T.show("您已加载完全部数据");
                }
            }
        });
    }

    private void getMineGroupData() {
        HashMap<String, String> params = new HashMap<>();
        // All parameters are strings: the page number, the page size from SpContent, and the
        // stored user token, with an empty string when none is saved.
        params.put("page", pageNumber + "");
        params.put("limit", SpContent.pageSize);
        params.put("token", SP.get(MineGroupListActivity.this, SpContent.userToken, "") + "");
        // Tag 7 lets onSuccess pick out this reply. The cache mode tries the network first and
        // falls back to a cached reply when the request fails.
        HttpUtils.doPost(MineGroupListActivity.this, 7, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int tag, String data) {
        // Replies with any other tag are ignored.
        if (tag == 7) {
            L.e("?????????? 我的群组    " + data);
            MineGroupListBean mineGroupListBean = GsonUtil.toObj(data, MineGroupListBean.class);
            // An error code of "0" means success; any other code only shows the server's message
            // and leaves the lists unchanged.
            if (mineGroupListBean.getErrorCode().equals("0")) {
                // HasNextPage is false only when the first list did not return exactly 10 entries
                // and the second list is not empty. Example: 4 and 2 entries give false; 4 and 0
                // give true; 10 and 3 give true.
                if (mineGroupListBean.getBody().getIGroups().size() != 10 && mineGroupListBean.getBody().getGroups().size() != 0) {
                    HasNextPage = false;
                } else {
                    HasNextPage = true;
                }
                // loadMoreData must run before loadMoreDatas, because loadMoreDatas advances
                // pageIndex and both must see the same value.
                loadMoreData(mineGroupListBean.getBody().getIGroups());
                loadMoreDatas(mineGroupListBean.getBody().getGroups());
            } else {
                T.show(mineGroupListBean.getMsg());
            }
        }
    }

    /**
     * On the first page, clears iGroupsBeans and the adapter and hands the refilled list back to
     * the adapter. On later pages, it appends and asks the adapter to redraw.
     */
    public void loadMoreData(List<MineGroupListBean.BodyBean.IGroupsBean> data) {
        if (iGroupsBeans == null) {
            iGroupsBeans = new ArrayList<>();
        }
        if (pageIndex == 0) {
            iGroupsBeans.clear();
            mineGroupFirstAdapter.Clear();
        }

        iGroupsBeans.addAll(data);
        if (pageIndex == 0) {
            mineGroupFirstAdapter.setmDate(iGroupsBeans);
        } else {
            mineGroupFirstAdapter.notifyDataSetChanged();
        }
        // pageIndex is advanced once per page, in loadMoreDatas, which runs right after this
    }

    public void loadMoreDatas(List<MineGroupListBean.BodyBean.GroupsBean> data) {
        if (groupsBeans == null) {
            groupsBeans = new ArrayList<>();
        }
        if (pageIndex == 0) {
            groupsBeans.clear();
            mineGroupFirstAdapters.Clear();
        }

        groupsBeans.addAll(data);
        if (pageIndex == 0) {
            mineGroupFirstAdapters.setmDate(groupsBeans);
        } else {
            mineGroupFirstAdapters.notifyDataSetChanged();
        }
        // Parsing assumes pageSize holds a whole number. Example: with a page size of 10,
        // pageIndex goes 0, 10, 20 over three replies, so only the first reply replaces the lists.
        pageIndex += Integer.parseInt(SpContent.pageSize);
    }

    /**
     * The loading and error callbacks do nothing on this screen.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String tip) {

    }

    @OnClick(R.id.iv_edit_pet_back)
    public void onClick(View view) {
        // Only the back icon is bound to this handler, so its one case closes the screen.
        switch (view.getId()) {
            case R.id.iv_edit_pet_back:
                finish();
                break;
        }
    }
}
