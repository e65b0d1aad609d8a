/*
 * Fetches payment parameters for an order, for either WeChat Pay or Alipay, and passes the
 * returned bean to the PayOrderTask view. Both methods send the order id as businessId and the
 * amount as payAmount. Alipay also picks the store endpoint when orderType equals "store" in any
 * case, while WeChat Pay always uses one endpoint. onResponseResult casts the body according to
 * the tag, so each tag must stay paired with its bean type.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPayBean;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.PayOrderTask;

public class PayOrderPresenter extends ManagePresenter<PayOrderTask> {

    private static final String GetAliPay = "AliPay";
    private static final String GetWechatPay = "WechatPay";

    public PayOrderPresenter(Context context, PayOrderTask baseView) {
        super(context, baseView);
    }



    public void obtainWechatPayData(String amount,String orderId){

        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("platFrom", "1");
        requestParams.addParam("businessId", orderId);
        requestParams.addParam("payAmount", amount);
        requestParams.addParam("spbillCreateIp", "203.0.113.6");    //服务器ip地址
        executeTask(mApiService.orderWechatPay(requestParams.body()), GetWechatPay);
    }

    public void obtainAlipayData(String amount,String orderId,String orderType){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("platFrom", "1");
        requestParams.addParam("businessId", orderId);
        requestParams.addParam("payAmount", amount);
        // The amount is passed through as the caller's string; no formatting or range check
        // happens here.
        if("store".equalsIgnoreCase(orderType)){
            executeTask(mApiService.storeOrderAliPay(requestParams.body()), GetAliPay);
        }else{
            executeTask(mApiService.orderAliPay(requestParams.body()), GetAliPay);
        }

    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        // Tags compare case-insensitively, and a reply under any other tag is ignored.
        if(tag.equalsIgnoreCase(GetWechatPay)){
            WechatPayBean wechatPayBean = (WechatPayBean) httpResult.getBody();
             mBaseView.onWechatPayData(wechatPayBean);
        }else if(tag.equalsIgnoreCase(GetAliPay)){
            AliPayBean aliPayBean = (AliPayBean) httpResult.getBody();
            mBaseView.onAlipayData(aliPayBean);
        }
    }
}
