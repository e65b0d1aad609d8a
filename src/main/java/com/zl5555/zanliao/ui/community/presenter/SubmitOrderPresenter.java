/*
 * Loads an order for review and then submits it with a delivery address and a quantity, choosing
 * store or regular endpoints by orderType. Both methods treat orderType "store", in any letter
 * case, as the store variant, and anything else, null included, as regular. The submit reply goes
 * to the SubmitOrderTask view as a whole OrderDetailsData, while the details reply is unwrapped to
 * its single order detail.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.model.OrderDetailsData;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.SubmitOrderTask;

public class SubmitOrderPresenter extends ManagePresenter<SubmitOrderTask> {

    /**
     * This tag value differs from the one OrderDetailsPresenter uses, but each presenter only
     * matches its own tags.
     */
    private static final String GET_ORDER_DETAILS = "orderDetail";
    private static final String ORDER_SUBMIT = "orderSubmit";

    public SubmitOrderPresenter(Context context, SubmitOrderTask baseView) {
        super(context, baseView);
    }


    public void obtainOrderDetailsData(String orderId,String orderType){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("orderId",orderId);
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.queryStoreOrderDetails(requestParams.body()), GET_ORDER_DETAILS);
        }else{
            executeTask(mApiService.queryOrderDetails(requestParams.body()), GET_ORDER_DETAILS);
        }

    }

    public void orderSubmit(String addressId,String orderId,String orderType,int goodsNumber){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("platForm", "1");
        requestParams.addParam("addressId", addressId);
        requestParams.addParam("orderId", orderId);
        // goodsNumber is sent as an int, and no check on zero or negative counts happens here.
        requestParams.addParam("goodsNumber", goodsNumber);
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.storeOrderSubmit(requestParams.body()), ORDER_SUBMIT);
        }else{
            executeTask(mApiService.orderSubmit(requestParams.body()), ORDER_SUBMIT);
        }

    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        // The match is exact and case-sensitive, and other tags produce no callback.
        switch (tag){
            case GET_ORDER_DETAILS:
                OrderDetailsData orderDetailsData = (OrderDetailsData) httpResult.getBody();
                mBaseView.onOrderDetailsData(orderDetailsData.getOrderDetail());
                break;
            case ORDER_SUBMIT:
                mBaseView.onSubmitOrderSuccess((OrderDetailsData) httpResult.getBody());
                break;
        }
    }
}
