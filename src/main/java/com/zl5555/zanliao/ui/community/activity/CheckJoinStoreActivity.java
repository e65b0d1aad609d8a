/*
 * Shows one store's picture and a two-column, paged grid of its goods, with pull-to-refresh and
 * load-more. initView sets up the grid, adapter and listeners, creates the presenter with this
 * activity as its callback, and calls onRefresh to request page 1. The presenter answers through
 * onStoreGoodsList, where isPullRefresh decides whether the list is cleared before new items are
 * appended, and mHasNextPage, set from whether the last page had items, gates load-more. Tapping
 * an item opens GoodsDetailsActivity with the store id, a "store" type and the item's ids.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.adapter.StoreGoodsAdapter;
import com.zl5555.zanliao.ui.community.model.StoreData;
import com.zl5555.zanliao.ui.community.presenter.StoreGoodsListPresenter;
import com.zl5555.zanliao.ui.community.view.StoreGoodsListTask;

import java.util.ArrayList;
import java.util.List;

public class CheckJoinStoreActivity extends BaseActivity implements StoreGoodsListTask, OnRefreshListener, OnLoadmoreListener {

    @Bind(R.id.img_check_join_store_pic)
    ImageView img_store_pic;

    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;


    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;

    private StoreGoodsAdapter mGoodsAdapter;
    private List<StoreData.StoreGoodsBean> mGoodsBeans;

    private StoreGoodsListPresenter mPresenter;

    /**
     * Page last requested, starting at 1; onRefresh resets it and onLoadmore increments it.
     */
    private int pageNumber = 1;
    /**
     * Stays false until a non-empty page arrives, so load-more requests nothing before that.
     */
    private boolean mHasNextPage;
    private boolean isPullRefresh = false;

    private String mStoreId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_join_store;
    }

    @Override
    protected void initView() {
        super.initView();

        // Store id sent with every page request and passed to the details screen.
        mStoreId = "1";

        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mGoodsBeans = new ArrayList<>();
        mGoodsAdapter = new StoreGoodsAdapter(this,R.layout.adapter_goods_list_item, mGoodsBeans);
        mRecyclerView.setAdapter(mGoodsAdapter);

        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(CheckJoinStoreActivity.this, GoodsDetailsActivity.class);
            // position indexes mGoodsBeans, the same list the adapter displays.
            StoreData.StoreGoodsBean goodsBean = mGoodsBeans.get(position);
            intent.putExtra("_data",mStoreId);
            intent.putExtra("_type","store");
            intent.putExtra("_id",goodsBean.getId());
            intent.putExtra("_extend",goodsBean.getGoodsDetailId());
            startActivity(intent);
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        mPresenter = new StoreGoodsListPresenter(this,this);
        onRefresh(mRefreshLayout);
    }

    @OnClick(R.id.btn_check_join_store_back)
    public void onClickEvent(View view){
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: page 1 returned items, so a pull asks for page 2; if page 2 comes back empty,
        // mHasNextPage turns false and later pulls only close the footer.
        if(mHasNextPage) {
            pageNumber++;
            mPresenter.obtainStoreGoodsList(mStoreId, pageNumber);
        }
        // The footer closes after 1000 ms whether or not a request was made or answered.
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        // Flags the next result to replace the list rather than append to it.
        isPullRefresh = true;
        mPresenter.obtainStoreGoodsList(mStoreId,pageNumber);
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onError(String code, String error) {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onStoreGoodsList(StoreData storeData) {
        // A null result leaves the list, the paging flag and the picture unchanged.
        if(storeData!=null){
            List<StoreData.StoreGoodsBean> goodsList = storeData.getList();
            if(isPullRefresh){
                mGoodsBeans.clear();
                isPullRefresh = false;
            }
            mGoodsBeans.addAll(goodsList);
            mGoodsAdapter.notifyDataSetChanged();
            // Only the size of this page decides whether more pages are requested.
            mHasNextPage = goodsList.size()>0;
            Glide.with(this)
                    .load(storeData.getStore().getPic())
                    .into(img_store_pic);
        }
    }
}
