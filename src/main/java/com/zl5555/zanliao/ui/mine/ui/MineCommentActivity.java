/*
 * Shows the signed-in user's comments as a paged list with pull-to-refresh and load-more, and lets
 * the user delete a comment or open its post. initView wires the adapter and listeners, then
 * starts the first load through onRefresh. getMineComment and deleteComment post requests tagged
 * 69 and 114, and both answers come back to onSuccess on this same object. pageNumber,
 * isPullRefresh and HasNextPage carry state from the refresh and load-more handlers to the
 * response handler. sortBean is the one list the adapter renders.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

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
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.ui.mine.adapter.MineCommentAdapter;
import com.zl5555.zanliao.ui.mine.bean.DeleteCommentBean;
import com.zl5555.zanliao.ui.mine.bean.MineCommentListBean;
import com.zl5555.zanliao.util.GsonUtil;
import com.zl5555.zanliao.util.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineCommentActivity extends BaseToolbarActivity implements HttpCallBack, OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    MineCommentAdapter mineCommentAdapter;
    /**
     * Page sent as pageNum on the next list request; reset to 1 on refresh and incremented on load
     * more.
     */
    private int pageNumber = 1;
    /**
     * Set by onRefresh so the next list response replaces sortBean instead of appending;
     * loadMoreData clears the flag once it has used it.
     */
    private boolean isPullRefresh = false;
    /**
     * The adapter was given this list, so it is changed in place and never reassigned.
     */
    List<MineCommentListBean.BodyBean.ListBean> sortBean = new ArrayList<>();
    private boolean HasNextPage;
    /**
     * Id of the comment chosen for deletion, set just before deleteComment reads it.
     */
    private String commentId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleName("我的评论");
        mineCommentAdapter = new MineCommentAdapter(this, R.layout.item_mine_main_comment_list, sortBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mineCommentAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        //删除当前评论
        mineCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_mine_comment_delete) {
                // The position comes from the adapter, which renders sortBean, so it indexes the
                // same list.
                commentId = sortBean.get(position).getCommentId();
                deleteComment();
            }
        });
        //点击跳转到到详情
        mineCommentAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivity(new Intent(this, LiaoSquareDetailActivity.class).
                    putExtra("id", sortBean.get(i).getDynamicId()));
        });
        // The first load goes through the refresh path, so page 1 replaces any existing rows.
        onRefresh(mRefreshLayout);

    }

    /**
     * 评论列表
     */
    private void getMineComment() {
        HashMap<String, String> map_list = new HashMap<>();
        map_list.put("token", "" + SP.get(this, SpContent.userToken, ""));
        map_list.put("pageNum", "" + pageNumber);
        map_list.put("pageSize", SpContent.pageSize);
        // Request code 69 is how onSuccess tells this response apart from the delete response;
        // REQUEST_FAILED_READ_CACHE falls back to a cached answer if the request fails.
        HttpUtils.doPost(this, 69, map_list,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 删除评论
     */
    private void deleteComment() {
        HashMap<String, String> deleteMap = new HashMap<>();
        deleteMap.put("token", "" + SP.get(this, SpContent.userToken, ""));
        deleteMap.put("commentId", commentId);
        HttpUtils.doPost(this, 114, deleteMap,
                CacheMode.REQUEST_FAILED_READ_CACHE,
                true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int uri, String result) {
        switch (uri) {
            case 69:
                MineCommentListBean mineCommentListBean = GsonUtil.toObj(result, MineCommentListBean.class);
                if (mineCommentListBean.getErrorCode().equals("0")) {
                    // A full page of 10 rows means more may follow. For example, 10 rows sets
                    // HasNextPage, while 7 rows clears it, and load more then stops requesting.
                    if (mineCommentListBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(mineCommentListBean.getBody().getList());
                }
                break;
            case 114:
                DeleteCommentBean deleteCommentBean = GsonUtil.toObj(result, DeleteCommentBean.class);
                if (deleteCommentBean.getErrorCode().equals("0")) {
                    T.show("删除成功");
                    // After a successful delete the whole list is reloaded from page 1 rather than
                    // removing the row locally.
                    onRefresh(mRefreshLayout);
                } else {
                    T.show(deleteCommentBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    public void loadMoreData(List<MineCommentListBean.BodyBean.ListBean> sBean) {
        // A response to a refresh drops the old rows first; a load-more response only appends.
        if (isPullRefresh) {
            isPullRefresh = false;
            sortBean.clear();
        }
        sortBean.addAll(sBean);
        mineCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        isPullRefresh = true;
        getMineComment();
        // The refresh spinner is closed after a 1000 ms delay, whether or not the response has
        // arrived.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no further page the request is skipped, but the load-more indicator is still
        // closed.
        if (HasNextPage) {
            pageNumber++;
            getMineComment();
        }
        refreshLayout.finishLoadmore(1000);
    }
}
