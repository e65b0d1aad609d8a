/*
 * Requests payment for a charge by Alipay, WeChat Pay or account balance and reports the outcome
 * to a PayOrderTask view, the same view type the order payment presenter drives. All three methods
 * send the platform, the amount and the order id as bodyId. The first two also send the charge
 * type and an empty businessId, and only WeChat adds an IP field. The Alipay and WeChat replies
 * carry beans that are forwarded, while a balance reply only triggers onBalancePay.
 */
package com.zl5555.zanliao.ui.community.presenter;

import android.content.Context;

import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPayBean;
import com.zl5555.zanliao.ui.community.model.HttpResult;
import com.zl5555.zanliao.ui.community.network.RequestParams;
import com.zl5555.zanliao.ui.community.view.PayOrderTask;

public class PayOrderVipPresenter extends ManagePresenter<PayOrderTask> {

    private static final String ALIPAY_ORDER = "alipayOrder";
    private static final String WECHATPAY_ORDER = "wechatOrder";
    /**
     * Tag for balance payment, whose reply carries no data the view reads.
     */
    private static final String BALANCE_ORDER = "balanceOrder";

    public PayOrderVipPresenter(Context context, PayOrderTask baseView) {
        super(context, baseView);
    }

    /**
     * 支付宝支付，获取支付信息
     */

    public void takeAliPayData(String amount, String type,String orderId){

        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("platForm", "1");
        requestParams.addParam("payAmount", amount);
        // businessId is left empty here; the order travels as bodyId and the charge kind as
        // chargeType.
        requestParams.addParam("businessId", "");
        requestParams.addParam("chargeType", type);
        requestParams.addParam("bodyId", orderId);
        executeTask(mApiService.orderAliPayExtend(requestParams.body()), ALIPAY_ORDER);

    }

    /**
     * 微信支付，获取支付信息
     */
    public void takeWechatPayData(String amount, String type,String orderId){

        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("platForm", "1");
        requestParams.addParam("payAmount", amount);
        requestParams.addParam("businessId", "");
        requestParams.addParam("chargeType", type);
        requestParams.addParam("bodyId", orderId);
        requestParams.addParam("spbillCreateIp", "203.0.113.3");    //服务器ip地址
        // Unlike the Alipay request, this one adds spbillCreateIp, a fixed value rather than one
        // read from the device.
        executeTask(mApiService.orderWechatPayExtend(requestParams.body()), WECHATPAY_ORDER);
    }

    /**
     * 余额支付
     */
    public void submitBalancePay(String amount,String chargeType,String orderId){
        RequestParams requestParams = new RequestParams();
        requestParams.addToken(mAppModule.getUserLoginData().getToken());
        requestParams.addParam("platForm", "1");
        requestParams.addParam("payAmount", amount);
        requestParams.addParam("businessId", chargeType);
        requestParams.addParam("bodyId", orderId);
        executeTask(mApiService.orderBalancePlayExtend(requestParams.body()), BALANCE_ORDER);
    }

    @Override
    protected void onResponseResult(String tag, HttpResult httpResult) {
        // Each tag maps to one cast: ALIPAY_ORDER to AliPayBean and WECHATPAY_ORDER to
        // WechatPayBean, while BALANCE_ORDER reads no body.
        if (tag.equalsIgnoreCase(ALIPAY_ORDER)) {
            AliPayBean aliPayBean = (AliPayBean) httpResult.getBody();
            mBaseView.onAlipayData(aliPayBean);
        } else if (tag.equalsIgnoreCase(WECHATPAY_ORDER)) {
            WechatPayBean wechatPayBean = (WechatPayBean) httpResult.getBody();
            mBaseView.onWechatPayData(wechatPayBean);
        }else if(tag.equalsIgnoreCase(BALANCE_ORDER)){
            mBaseView.onBalancePay();
        }
    }
}
