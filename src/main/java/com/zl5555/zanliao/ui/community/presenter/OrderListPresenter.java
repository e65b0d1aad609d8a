/*
 * Pages through the user's regular and store order lists, filtered by status, and confirms receipt
 * of an order from the list. Every regular list reply arrives under the single GET_ORDER_LIST tag,
 * so obtainOrderListDatas remembers the requested status in mOrderQueryType. onResponseResult then
 * uses that status to pick the matching list getter on OrderDetailsData. Store lists and receipt
 * confirmation use their own tags and need no stored state.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.OrderListTask;

public class OrderListPresenter extends ManagePresenter<OrderListTask> {

    private static final String GET_ORDER_LIST = "orderList";
    private static final String GET_STORE_ORDER_LIST = "storeOrderList";
    private static final String ORDER_RECEIVE = "orderReceive";

    /**
     * Holds the status of the most recent regular list request. A reply is read with whatever
     * value is here when it arrives, so overlapping requests for different statuses all use the
     * last one.
     */
    private String mOrderQueryType;

    public OrderListPresenter(Context context, OrderListTask baseView) {
        super(context, baseView);
    }

    public void obtainOrderListDatas(int pageNum,String orderType){
        // Set before the request starts, so the value is in place by the time the reply is
        // handled.
        this.mOrderQueryType = orderType;
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("pageNum", pageNum);
        requestParams.addParam("pageSize", 10);
        // Status names match case-insensitively; for example "UNPAY" selects queryOrderunPayList.
        // Every branch reports under GET_ORDER_LIST and leaves the status itself to
        // mOrderQueryType.
        executeTask(orderType.equalsIgnoreCase("all") ? mApiService.queryOrderList(requestParams.body())
                : orderType.equalsIgnoreCase("unPay") ? mApiService.queryOrderunPayList(requestParams.body())
                : orderType.equalsIgnoreCase("unSend") ? mApiService.queryOrderunSendList(requestParams.body())
                : orderType.equalsIgnoreCase("unReceive") ? mApiService.queryOrderunReceiveList(requestParams.body())
                : orderType.equalsIgnoreCase("refund") ? mApiService.queryOrderRefundList(requestParams.body()) : null,
                GET_ORDER_LIST);
    }

    public void obtainStoreOrderListData(int pageNum,String type){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("pageNum", pageNum);
        requestParams.addParam("pageSize", 10);
        // A "refund" type goes to the separate refund endpoint and is not sent as a parameter. Any
        // other type is forwarded to the general store list as "type".
        if("refund".equalsIgnoreCase(type)){
            executeTask(mApiService.queryStoreOrderRefundList(requestParams.body()),GET_STORE_ORDER_LIST);

        }else {
            requestParams.addParam("type",type);
            executeTask(mApiService.queryStoreOrderList(requestParams.body()),GET_STORE_ORDER_LIST);
        }

    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    public void orderConfirmReceive(String orderId,String orderType) {
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("refundType", "");
        requestParams.addParam("refundReason", "");
        requestParams.addParam("orderId", orderId);
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.storeOrderConfirmReceive(requestParams.body()), ORDER_RECEIVE);
        }else{
            executeTask(mApiService.orderConfirmReceive(requestParams.body()), ORDER_RECEIVE);
        }

    }


    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        OrderDetailsData orderDetailsData = (OrderDetailsData) httpResult.getBody();
        if (tag.equalsIgnoreCase(GET_ORDER_LIST)) {
            // The getter is chosen from the stored status, not from the reply. "unSend" reads
            // getSendOrderList, and any status not named here, "unReceive" included, falls to
            // getReceiveOrderList.
            if("all".equalsIgnoreCase(mOrderQueryType)){
                mBaseView.onOrderListData(orderDetailsData.getOrderList());
            }else if("unPay".equalsIgnoreCase(mOrderQueryType)){
                mBaseView.onOrderListData(orderDetailsData.getUnPayOrderList());
            }else if("refund".equalsIgnoreCase(mOrderQueryType)){
                mBaseView.onOrderListData(orderDetailsData.getRefundOrderList());
            }else if("unSend".equalsIgnoreCase(mOrderQueryType)){
                mBaseView.onOrderListData(orderDetailsData.getSendOrderList());
            }else{
                mBaseView.onOrderListData(orderDetailsData.getReceiveOrderList());
            }

        } else if (tag.equalsIgnoreCase(GET_STORE_ORDER_LIST)) {
            mBaseView.onStoreOrderListData(orderDetailsData.getList());
        } else if (tag.equalsIgnoreCase(ORDER_RECEIVE)) {
            mBaseView.onConfirmReceive();
        }
    }
}
