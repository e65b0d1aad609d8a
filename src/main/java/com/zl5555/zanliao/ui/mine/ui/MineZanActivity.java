/*
 * Lists the posts the user has liked, paged from the server, and lets each one be liked or
 * unliked, opened, or viewed as a picture or video. Pull-to-refresh and load-more both go through
 * getMineZanData with pageNumber. onSuccess hands each page to loadMoreData, which replaces the
 * list after a refresh and appends otherwise. A like toggle posts request 36 and, once it
 * succeeds, starts a fresh refresh from page one so the list reflects the change.
 */
package com.zl5555.zanliao.ui.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.grace.videoplayer.SimplePlayerActivity;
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
import com.zl5555.zanliao.ui.homepage.ui.ShowPicActivity;
import com.zl5555.zanliao.ui.lisoSquare.bean.ReleaseSuccessBean;
import com.zl5555.zanliao.ui.lisoSquare.ui.LiaoSquareDetailActivity;
import com.zl5555.zanliao.ui.mine.adapter.MineLikeAdapter;
import com.zl5555.zanliao.ui.mine.bean.MineZanActiveBean;
import com.zl5555.zanliao.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineZanActivity extends BaseToolbarActivity implements HttpCallBack, OnLoadmoreListener, OnRefreshListener {

    private String[] imageUrls;

    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView recyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;

    private MineLikeAdapter mineAdapter;

    private List<MineZanActiveBean.BodyBean.ListBean> sortBeans = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Set from the last page's size; load-more fetches nothing while it is false.
     */
    private boolean HasNextPage;
    private boolean isPullRefresh = false; //判断是否是刷新
    /**
     * Target like state for the next thumbActive call, chosen in the item child click handler.
     */
    private String selfThumb = "";

    @Override
    protected void initView() {
        super.initView();
        setTitleName("我赞过的");
        mineAdapter = new MineLikeAdapter(MineZanActivity.this, R.layout.item_mine_liao_square_list_two, sortBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(MineZanActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mineAdapter);
        mineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.li_mine_liao_square_thumb:
                    //点赞
                    if (sortBeans.get(position).getIfThumb() == null || sortBeans.get(position).getIfThumb().equals("0")) {
                        selfThumb = "1";
                    } else {
                        selfThumb = "0";
                    }
                    thumbActive(sortBeans.get(position).getId());
                    break;
                case R.id.iv_square_item_image:
                    //查看大图
                    if (sortBeans.get(position).getType() != null && sortBeans.get(position).getType().equals("2")) {
                        startActivity(new Intent(MineZanActivity.this, SimplePlayerActivity.class).putExtra("video", sortBeans.get(position).getVideoUrl()));
                    } else {
                        imageUrls = new String[1];
                        // Only the first of the comma-separated photo URLs is passed to the
                        // viewer, so for "a.jpg,b.jpg" it opens a.jpg alone.
                        String[] url = sortBeans.get(position).getPhotos().split(",");
                        imageUrls[0] = url[0];
                        Intent intent = new Intent();
                        intent.putExtra("imageUrls", imageUrls);
                        intent.putExtra("curImageUrl", imageUrls[0]);
                        intent.setClass(MineZanActivity.this, ShowPicActivity.class);
                        MineZanActivity.this.startActivity(intent);
                    }
                    break;
            }
        });
        mineAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(MineZanActivity.this, LiaoSquareDetailActivity.class).putExtra("id", sortBeans.get(position).getId())));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        // Loads the first page as a refresh, so isPullRefresh is set before the response arrives.
        onRefresh(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    private void getMineZanData() {
        HashMap<String, String> map = new HashMap<>();
        // The stored user token is read from shared preferences, with an empty string when none is
        // saved.
        map.put("token", SP.get(MineZanActivity.this, SpContent.userToken, "") + "");
        map.put("pageNum", pageNumber + "");
        map.put("pageSize", SpContent.pageSize);
        HttpUtils.doPost(MineZanActivity.this, 37, map,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void thumbActive(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SP.get(MineZanActivity.this, SpContent.userToken, "") + "");
        map.put("dynamicId", id);
        map.put("selfThumb", selfThumb);
        HttpUtils.doPost(MineZanActivity.this, 36, map,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        isPullRefresh = true; //刷新
        getMineZanData();
        // The refresh indicator is closed after a fixed delay of 1000 ms, whether or not the
        // response has arrived.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Another page is requested only when the previous one came back full; the indicator is
        // closed either way.
        if (HasNextPage) {
            pageNumber++;
            getMineZanData();
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onSuccess(int mRequestCode, String resp) {
        switch (mRequestCode) {
            case 37:
                MineZanActiveBean mineZanActiveBean = GsonUtil.toObj(resp, MineZanActiveBean.class);
                if (mineZanActiveBean.getErrorCode().equals("0")) {
                    // A page with exactly 10 entries is taken to mean more may follow, and a
                    // shorter page ends paging. If page 3 returns 7 items, HasNextPage becomes
                    // false and later load-more pulls fetch nothing.
                    if (mineZanActiveBean.getBody().getList().size() == 10) {
                        HasNextPage = true;
                    } else {
                        HasNextPage = false;
                    }
                    loadMoreData(mineZanActiveBean.getBody().getList());
                } else {
                    // On a non-zero error code the body's list is still merged, and HasNextPage
                    // keeps its previous value.
                    loadMoreData(mineZanActiveBean.getBody().getList());
                }
                break;
            case 36:
                ReleaseSuccessBean releaseSuccessBean = GsonUtil.toObj(resp, ReleaseSuccessBean.class);
                if (releaseSuccessBean.getErrorCode().equals("0")) {
                    // Reloading from page one after a successful toggle replaces the whole list,
                    // so the changed like state appears.
                    onRefresh(mRefreshLayout);
                }
        }
    }

    /**
     * Merges a page into sortBeans and redraws the adapter; a null list adds nothing but still
     * triggers a redraw.
     */
    private void loadMoreData(List<MineZanActiveBean.BodyBean.ListBean> lists) {
        if (sortBeans == null) {
            sortBeans = new ArrayList<>();
        }
        // The flag is cleared on first use, so only the first response after a refresh clears the
        // old entries, and later load-more pages are appended.
        if (isPullRefresh) {
            isPullRefresh = false;
            sortBeans.clear(); // 清空集合
        }
        if (lists != null) {
            sortBeans.addAll(lists);
        }
        mineAdapter.notifyDataSetChanged();
    }
}
