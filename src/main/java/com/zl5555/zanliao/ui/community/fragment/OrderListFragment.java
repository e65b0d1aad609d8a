/*
 * Lists orders of one status by merging two sources: regular order pages from obtainOrderListDatas
 * and store order pages from obtainStoreOrderListData. Each refresh, and each load-more while
 * regular pages remain, first asks for regular orders. onOrderListData or onError then chains a
 * store request through normalPullStoreOrder, so store rows always follow the regular rows. Each
 * source pages on its own: pageIndex and hasNextPage for regular orders, pageStoreIndex and
 * hasStoreNextPage for store orders. A full page of 10 means more may follow. The view is set up
 * on the first lazy load, and an "updateOrderList" event or a confirmed receipt reloads
 * everything.
 */
package com.zl5555.zanliao.ui.community.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseLazyFragment;
import com.zl5555.zanliao.ui.community.activity.OrderDetailsActivity;
import com.zl5555.zanliao.ui.community.activity.PayOrderActivity;
import com.zl5555.zanliao.ui.community.adapter.OrderListAdapter;
import com.zl5555.zanliao.ui.community.model.EventData;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.presenter.OrderListPresenter;
import com.zl5555.zanliao.ui.community.view.OrderListTask;
import com.zl5555.zanliao.util.T;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单item列表
 */
public class OrderListFragment extends BaseLazyFragment implements OrderListTask, OnRefreshListener, OnLoadmoreListener {
    /**
     * Status keys that getStoreOrderType matches; the key in use is sent unchanged for regular
     * orders.
     */
    public static final String ORDER_TYPE_ALL = "all";
    public static final String ORDER_TYPE_UNPAY = "unPay";
    public static final String ORDER_TYPE_UNSEND = "unSend";
    public static final String ORDER_TYPE_UNRECEIVE = "unReceive";
    public static final String ORDER_TYPE_REFUND = "refund";
    @Bind(R.id.smartRef_fragment_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView_fragment_layout)
    RecyclerView mRecyclerView;

    private OrderListPresenter mPresenter;
    private OrderListAdapter mAdapter;
    private List<OrderDetailsData.OrderDetailsBean> mDataList;
    private String mOrderType;
    private String mStoreOrderType; //本地商品的订单查询类型, 由mOrderType转换而来

    /**
     * Regular and store pages are counted separately, and both restart at 1 on refresh.
     */
    private int pageIndex = 1;
    private int pageStoreIndex = 1;
    private boolean isOrderListPull = false;  // 订单列表请求进行中, 出错时继续获取本地商品订单
    /**
     * Set by onRefresh and kept through the regular reply. Only the store reply clears it, so both
     * replies in a refresh cycle know they belong to it.
     */
    private boolean isPullRefresh = false;
    private boolean hasNextPage = false;
    private boolean hasStoreNextPage = false;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_smartref_recycleview_layout;
    }

    /**
     * Setup happens here rather than at view creation, so the adapter, presenter and event
     * registration exist only after the first lazy load.
     */
    @Override
    protected void onLazyLoad() {
        initView();
        onRefresh(mRefreshLayout);
    }

    private void initView() {
        mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getContext() , R.color.background_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        mOrderType = getArguments().getString("_type");
        // Needs mOrderType, so it must run after the argument is read.
        mStoreOrderType = getStoreOrderType(mOrderType);
        mPresenter = new OrderListPresenter(getContext() ,this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);

        mDataList = new ArrayList<>();
        mAdapter = new OrderListAdapter(getContext(), R.layout.adapter_order_list_item, mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes mDataList, which backs the adapter.
            OrderDetailsData.OrderDetailsBean bean = mDataList.get(position);
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            intent.putExtra("_id" , bean.getOrderId());
            // A non-null getOrderSn marks a store order, so the detail screen gets the "store"
            // type; regular orders send no type.
            if (bean.getOrderSn()!=null)//分辨为本地商品
            intent.putExtra("_type" , "store");
            startActivity(intent);
        });

        // item内部按钮点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderDetailsData.OrderDetailsBean bean = mDataList.get(position);
            String orderStatus = bean.getOrderStatus();
            // Each action accepts two status codes, "UP" or "12" for payment and "UR" or "3" for
            // receipt; any other status opens the details.
            if ("UP".equalsIgnoreCase(orderStatus)
                    || "12".equalsIgnoreCase(orderStatus)) {
                // 去支付按钮
                Intent intent = new Intent(getContext(), PayOrderActivity.class);
                intent.putExtra("_id", bean.getOrderId());
                intent.putExtra("_data", String.valueOf(bean.getOrderAmount()));
                if (bean.getOrderSn()!=null)
                    intent.putExtra("_type", "store");
                startActivity(intent);

            } else if ("UR".equalsIgnoreCase(orderStatus)
                    || "3".equalsIgnoreCase(orderStatus)) {
                // 确认收货
                String type = bean.getOrderSn()==null ? "mall" : "store";//分辨为本地商品
                // On success the presenter calls onConfirmReceive, which reloads the list.
                mPresenter.orderConfirmReceive(bean.getOrderId(), type);

            } else {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("_id" , bean.getOrderId());
                if (bean.getOrderSn()!=null)
                    intent.putExtra("_type" , "store");
                startActivity(intent);
            }
        });

        // Paired with unregister in onDestroy, so that onEventMainThread receives posted
        // EventData.
        EventBus.getDefault().register(this);
    }

    /**
     * Maps a status key to a store query code. "refund" passes through unchanged, and "all" or any
     * unknown key becomes "4". Example: "unSend" gives "2".
     */
    private String getStoreOrderType(String query) {
        String type = "";
        switch (query){
            case ORDER_TYPE_REFUND: type = query; break;
            case ORDER_TYPE_ALL: type = "4"; break;
            case ORDER_TYPE_UNPAY: type = "1"; break;
            case ORDER_TYPE_UNSEND: type = "2"; break;
            case ORDER_TYPE_UNRECEIVE: type = "3"; break;
            default: type = "4"; break;
        }
        return type;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both page counters are reset before the request, so normalPullStoreOrder asks for store
        // page 1.
        pageIndex = 1;
        pageStoreIndex = 1;
        isPullRefresh = true;
        // Marks a regular request as in flight, so onError knows to go on to store orders.
        isOrderListPull = true;
        mPresenter.obtainOrderListDatas(pageIndex, mOrderType);
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Regular pages are used up first, and store pages load directly only once hasNextPage is
        // false. Example: with full first pages from both sources, load-more asks for regular page
        // 2, and its reply chains store page 2.
        if (hasNextPage){
            pageIndex += 1 ;
            isOrderListPull = true;
            mPresenter.obtainOrderListDatas(pageIndex ,mOrderType);
        } else if (hasStoreNextPage) {
            // This direct store request leaves isOrderListPull false, so an error here does not
            // chain anything.
            pageStoreIndex += 1 ;
            mPresenter.obtainStoreOrderListData(pageStoreIndex, mStoreOrderType);
        }
        refreshlayout.finishLoadmore(1000);
    }

    @Override
    public void onOrderListData(List<OrderDetailsData.OrderDetailsBean> dataList) {
        isOrderListPull = false;
        // During a refresh the old rows are cleared even when the reply list is null.
        if (isPullRefresh)
            mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
            mAdapter.notifyDataSetChanged();
            //判断有无下一页, 因为每页返回的条目数量是10, 不够则说明无下一页
            hasNextPage = dataList.size() == 10;
        }
        // Runs whether or not data came, so the store request always follows the regular reply.
        normalPullStoreOrder();
    }

    /**
     * During a refresh, asks for store page pageStoreIndex, which onRefresh reset to 1. Otherwise
     * it advances the store page only if the last store page was full.
     */
    private void normalPullStoreOrder() {
        // 继续获取本地商品订单
        if (isPullRefresh) {//下拉刷新本地商品获取到此
            mPresenter.obtainStoreOrderListData(pageStoreIndex, mStoreOrderType);
        } else if (hasStoreNextPage) {//加载更多此
            pageStoreIndex += 1;
            mPresenter.obtainStoreOrderListData(pageStoreIndex, mStoreOrderType);
        }
    }

    @Override
    public void onStoreOrderListData(List<OrderDetailsData.OrderDetailsBean> dataList) {
        // Ends the refresh cycle even on a null list, so later replies append instead of clearing.
        if (isPullRefresh)
            isPullRefresh = false;
        if (dataList != null) {
            mDataList.addAll(dataList);
            mAdapter.notifyDataSetChanged();
            //判断有无下一页, 因为每页返回的条目数量是10, 不够则说明无下一页
            hasStoreNextPage = dataList.size() == 10;
        }
    }

    @Override
    public void onConfirmReceive() {
        T.show("确认收货成功");
        // Reloads both sources from page 1 so the list shows the order's updated state.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        // Only an error on a regular request is handled here; an error on a store request leaves
        // every flag as it was.
        if (isOrderListPull) {
            isOrderListPull = false;
            // A failed refresh empties the list, so old rows are not mixed with the store rows
            // that follow.
            if (isPullRefresh) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Store orders are still fetched after a regular request fails.
            normalPullStoreOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; this matches the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventData. Only the "updateOrderList"
     * key, compared without regard to case, triggers a refresh.
     */
    public void onEventMainThread(EventData event){
        if (event.getKey().equalsIgnoreCase("updateOrderList"))
            onRefresh(mRefreshLayout);
    }
}
