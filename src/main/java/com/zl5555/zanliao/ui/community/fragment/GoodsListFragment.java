/*
 * Shows one type of goods in a two-column grid with pull-to-refresh and load-more paging, and
 * opens a detail screen when a cell is tapped. initView builds the grid over the shared
 * mGoodsDatas list, reads the type from the "_type" argument, creates the presenter and starts the
 * first refresh. The presenter answers through onGoodsDataList or onError. The isPullRefresh,
 * pageIndex and hasNextPage fields carry state from a request to its reply: a refresh reply
 * replaces the rows and a load-more reply appends to them.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseFragment;
import com.zl5555.zanliao.ui.community.activity.GoodsDetailsActivity;
import com.zl5555.zanliao.ui.community.adapter.GoodsListItemAdapter;
import com.zl5555.zanliao.ui.community.model.GoodsListData;
import com.zl5555.zanliao.ui.community.presenter.GoodsListPresenter;
import com.zl5555.zanliao.ui.community.view.GoodsListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品数据
 */
public class GoodsListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener ,
        GoodsListTask, OnRefreshListener,OnLoadmoreListener{
    public static final String GOODS_TYPE_CUR = "1";
    public static final String GOODS_TYPE_ABOUT = "2";
    public static final String GOODS_TYPE_PAST = "3";
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;
    private GoodsListItemAdapter mItemAdapter;
    private List<GoodsListData.GoodsBean> mGoodsDatas;
    private GoodsListPresenter mPresenter;
    private String mCurGoodsType;

    /**
     * Pages are 1-based; a refresh's reply resets it to 1 and onLoadmore advances only while
     * hasNextPage is set.
     */
    private int pageIndex = 1;
    /**
     * Set by onRefresh and cleared by the next data reply that is not null, or by the next error.
     */
    private boolean isPullRefresh = false;
    /**
     * Starts false, so load-more sends nothing until a reply has brought a full page of 10 rows.
     */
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
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext() , R.color.background_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        GridLayoutManager manager = new GridLayoutManager(getContext() , 2);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);

        mGoodsDatas = new ArrayList<>();
        mItemAdapter = new GoodsListItemAdapter(getContext() , R.layout.adapter_goods_list_item , mGoodsDatas);
        mItemAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mItemAdapter);
        // Read before onRefresh below, which sends this type with the request.
        mCurGoodsType = getArguments().getString("_type");
        // The presenter must exist before onRefresh, which calls it straight away.
        mPresenter = new GoodsListPresenter(getContext(), this);

        //刷新数据
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row position indexes mGoodsDatas directly, which works because the adapter was built
        // over this same list.
        Intent intent = new Intent(getContext() , GoodsDetailsActivity.class);
        GoodsListData.GoodsBean bean = mGoodsDatas.get(position);
        intent.putExtra("_id" , bean.getId());
        intent.putExtra("_type" , mCurGoodsType);
        intent.putExtra("_extend" , bean.getPlanId());
        startActivity(intent);
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // A failed refresh keeps the shown list; a failed page is asked for again by the next
        // load-more.
        if (isPullRefresh) {
            isPullRefresh = false;
        } else if (pageIndex > 1) {
            // Example: a failed request for page 3 sets pageIndex back to 2, so the next load-more
            // asks for 3 again.
            pageIndex--;
        }
    }

    @Override
    public void onGoodsDataList(List<GoodsListData.GoodsBean> beanList) {
        // A null reply changes nothing and leaves isPullRefresh set, so the next non-null reply
        // still replaces the rows.
        if (beanList!=null){
            if (isPullRefresh) {
                mGoodsDatas.clear();
                isPullRefresh = false;
                pageIndex = 1;
            }
            mGoodsDatas.addAll(beanList);
            // Redraws the whole grid, because rows may have been both cleared and added.
            mItemAdapter.notifyDataSetChanged();
            //判断有无下一页, 因为每页返回的条目数量是10, 不够则说明无下一页
            hasNextPage = beanList.size()==10;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a next page no request is sent, and only the footer is closed.
        if (hasNextPage){
            pageIndex += 1 ;
            mPresenter.obtainGoodsDataList(mCurGoodsType ,pageIndex);
        }
        // Closes the footer after 1000 ms, whether or not the reply has arrived.
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The flag is set before the request so the reply clears old rows and resets the page;
        // e.g. after pages 1 to 3, refresh shows only page 1.
        isPullRefresh = true;
        // A refresh always asks for page 1; pageIndex itself is reset only when the reply arrives.
        mPresenter.obtainGoodsDataList(mCurGoodsType,1);
        refreshlayout.finishRefresh(1000);
    }
}
