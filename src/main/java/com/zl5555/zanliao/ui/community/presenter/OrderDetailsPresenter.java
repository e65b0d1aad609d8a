/*
 * Loads one order's details and performs three follow-up actions on it: confirm receipt, apply for
 * a refund and cancel. Each public method builds a token-bearing request with the order id. It
 * then picks the store endpoint when orderType equals "store" in any letter case and the regular
 * endpoint otherwise, so both order kinds share the same tags. onResponseResult switches on the
 * tag to unwrap the details or to tell the OrderDetailsTask view that an action finished.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.OrderDetailsTask;

public class OrderDetailsPresenter extends ManagePresenter<OrderDetailsTask> {

    /**
     * These tags pair each request with its branch in onResponseResult, and they must stay
     * distinct because the switch matches them exactly.
     */
    private static final String GET_ORDER_DETAILS = "orderDetails";
    private static final String ORDER_CANCEL = "orderCancel";
    private static final String ORDER_REFUND = "orderRefund";
    private static final String ORDER_RECEIVE = "orderReceive";

    public OrderDetailsPresenter(Context context, OrderDetailsTask baseView) {
        super(context, baseView);
    }


    public void obtainOrderDetailsData(String orderId,String orderType){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("orderId",orderId);
        // The literal comes first, so a null orderType takes the regular branch instead of
        // throwing; for example "STORE" and "store" both reach the store endpoint.
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.queryStoreOrderDetails(requestParams.body()), GET_ORDER_DETAILS);
        }else{
            executeTask(mApiService.queryOrderDetails(requestParams.body()), GET_ORDER_DETAILS);
        }

    }


    /**
     * 确认收货
     * @param orderId
     */
    public void orderConfirmReceive(String orderId,String orderType){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("orderId", orderId);
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.storeOrderConfirmReceive(requestParams.body()), ORDER_RECEIVE);
        }else{
            executeTask(mApiService.orderConfirmReceive(requestParams.body()), ORDER_RECEIVE);
        }
    }

    /**
     * 申请退货
     * @param orderId
     */
    public void orderRefundApply(String orderId,String orderType){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        // Refund type and reason are sent as empty strings, so the order id is the only
        // caller-supplied value in this request.
        requestParams.addParam("refundType", "");
        requestParams.addParam("refundReason", "");
        requestParams.addParam("orderId", orderId);
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.storeOrderRefundApply(requestParams.body()), ORDER_REFUND);
        }else{
            executeTask(mApiService.orderRefundApply(requestParams.body()), ORDER_REFUND);
        }
    }

    /**
     * 取消订单
     * @param orderId
     */
    public void orderCancel(String orderId,String orderType){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("orderId", orderId);
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.storeOrderCancel(requestParams.body()), ORDER_CANCEL);
        }else{
            executeTask(mApiService.orderCancel(requestParams.body()), ORDER_CANCEL);
        }

    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        // Tags are matched case-sensitively here, unlike the equalsIgnoreCase checks in the other
        // presenters, and an unknown tag falls through with no callback. Only the details reply
        // has its body read; the other three only signal completion.
        switch (tag){
            case GET_ORDER_DETAILS:
                OrderDetailsData orderDetailsData = (OrderDetailsData) httpResult.getBody();
                mBaseView.onOrderDetailsData(orderDetailsData.getOrderDetail());
                break;
            case ORDER_CANCEL:
                mBaseView.onOrderCancel();
                break;
            case ORDER_REFUND:
                mBaseView.onOrderRefund();
                break;
            case ORDER_RECEIVE:
                mBaseView.onOrderReceive();
                break;
        }
    }
}
