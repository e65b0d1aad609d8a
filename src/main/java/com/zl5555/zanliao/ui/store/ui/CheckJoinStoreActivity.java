/*
 * Shows one store's goods in a two-column grid with pull-to-refresh and paged load-more, and opens
 * a goods detail screen when an item is tapped. The store id, name and distance come from the
 * launching intent; StoreGoodsListPresenter fetches pages and reports back through
 * onStoreGoodsList or onError. pageNumber, isPullRefresh and mHasNextPage are shared by these
 * callbacks: onRefresh and onLoadmore set them before a request, and the callbacks settle them
 * when the reply arrives. initView must create the presenter before its closing onRefresh call.
 */
package com.zl5555.zanliao.ui.store.ui;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.activity.GoodsDetailsActivity;
import com.zl5555.zanliao.ui.community.adapter.StoreGoodsAdapter;
import com.zl5555.zanliao.ui.community.model.StoreData;
import com.zl5555.zanliao.ui.community.presenter.StoreGoodsListPresenter;
import com.zl5555.zanliao.ui.community.view.StoreGoodsListTask;

import java.util.ArrayList;
import java.util.List;

public class CheckJoinStoreActivity extends BaseActivity implements StoreGoodsListTask,
        OnRefreshListener, OnLoadmoreListener
{

    @Bind(R.id.btn_check_join_store_back)
    TextView btn_back;
    @Bind(R.id.tv_check_join_store_distance)
    TextView tv_distance;
    @Bind(R.id.img_check_join_store_pic)
    ImageView img_store_pic;
    private StoreGoodsAdapter mGoodsAdapter;
    private List<StoreData.StoreGoodsBean> mGoodsBeans;

    private StoreGoodsListPresenter mPresenter;
    /**
     * Set after each successful page from whether it held any items; an empty page stops further
     * load-more requests until a refresh brings data.
     */
    private boolean mHasNextPage;
    /**
     * Number of the last page requested; raised before a load-more request and rolled back by
     * onError if that request fails.
     */
    private int pageNumber = 1;
    private boolean isPullRefresh = false;
    private String  mStoreId;

    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_check_join_store;
    }

    @Override
    protected void initView()
    {
        super.initView();

        /** 获取数据 */
        mStoreId = getIntent().getStringExtra("_id");
        // The store name is shown as the back button's text.
        btn_back.setText(getIntent().getStringExtra("_name"));

        String currentDistance = getIntent().getStringExtra("_extend");

        if (currentDistance != null)
        {
            double coordinate = Double.valueOf(currentDistance);

            // Values above 1 are shown as km with two decimals. Otherwise the value is shown in
            // metres, for example 0.35 is shown as "350.00m".
            if (coordinate > 1)
            {
                tv_distance.setText(String.format("%.2fkm", coordinate));

            } else
            {
                tv_distance.setText(String.format("%.2fm", coordinate*1000));
            }

        } else
        {
            // A missing distance extra shows a fixed "0.0m", unlike the two-decimal form used
            // otherwise.
            tv_distance.setText("0.0m");
        }

        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(CheckJoinStoreActivity.this,
                R.color.background_color));

        /** 创建 Layout Manager */
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(CheckJoinStoreActivity.this, 2);

        /** 初始化数据集合、适配器 */
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mGoodsBeans = new ArrayList<>();
        mGoodsAdapter = new StoreGoodsAdapter(CheckJoinStoreActivity.this,
                R.layout.adapter_goods_list_item, mGoodsBeans);
        mRecyclerView.setAdapter(mGoodsAdapter);

        /** 点击事件 */
        mGoodsAdapter.setOnItemClickListener(((adapter, view, position) ->
        {
            // The item's id, its goods detail id and this store's id are passed on, tagged with
            // the "store" type.
            Intent intent = new Intent(CheckJoinStoreActivity.this, GoodsDetailsActivity.class);
            StoreData.StoreGoodsBean bean = mGoodsBeans.get(position);
            intent.putExtra("_type", "store");
            intent.putExtra("_id", bean.getId());
            intent.putExtra("_extend", mStoreId);
            intent.putExtra("_data", bean.getGoodsDetailId());
            startActivity(intent);
        }));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        /** 获取数据 */
        mPresenter = new StoreGoodsListPresenter(CheckJoinStoreActivity.this, this);
        // Loads the first page through the same path as a pull-to-refresh.
        onRefresh(mRefreshLayout);
    }

    @OnClick({R.id.btn_check_join_store_back})
    public void onClickEvent(View view)
    {
        finish();
    }

    @Override
    public void onStoreGoodsList(StoreData data)
    {
        if (data != null)
        {
            List<StoreData.StoreGoodsBean> list = data.getList();

            // A refresh clears the old items and restarts paging only when its response arrives,
            // so a failed refresh keeps the list and its page. The flag is reset so later pages
            // append.
            if (isPullRefresh)
            {
                mGoodsBeans.clear();
                isPullRefresh = false;
                pageNumber = 1;
            }

            mGoodsBeans.addAll(list);
            mGoodsAdapter.notifyDataSetChanged();
            // For example, a page of 10 items keeps load-more enabled, while an empty page
            // disables it.
            mHasNextPage = (list.size() > 0);
            // The store image is reloaded on each successful page from the store bundled with that
            // reply.
            Glide.with(CheckJoinStoreActivity.this).load(data.getStore().getPic()).into(img_store_pic);
        }
    }

    @Override
    public void onError(String apiName, String errorMsg)
    {
        // A failed refresh keeps the shown list; a failed page is asked for again by the next
        // load-more.
        if (isPullRefresh)
        {
            isPullRefresh = false;
        } else if (pageNumber > 1)
        {
            pageNumber--;
        }
    }

    @Override
    public void onRequestComplete()
    {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout)
    {
        if (mHasNextPage)
        {
            // Increments before the request, so after a refresh reset to page 1 the next load-more
            // asks for page 2.
            pageNumber++;
            mPresenter.obtainStoreGoodsList(mStoreId, pageNumber);
        }

        // The load-more indicator closes after a fixed one-second delay whether or not a request
        // was sent or has answered.
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        // Asks for the first page and marks the next response to replace the list.
        isPullRefresh = true;
        mPresenter.obtainStoreGoodsList(mStoreId, 1);
        // As with load-more, the refresh indicator closes after one second regardless of when the
        // reply arrives.
        refreshlayout.finishRefresh(1000);
    }
}
