/*
 * Runs Alipay pay and account-auth calls, which block, each on a new thread, then posts the result
 * map to the main looper, where it becomes one listener callback. Listeners are read at delivery
 * time, so one set after the task starts still gets the result; with none set the result is
 * dropped. The order number handed back is taken out of the order string itself.
 */
package com.zl5555.zanliao.pay;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.zl5555.zanliao.pay.iface.AliAuthTaskListener;
import com.zl5555.zanliao.pay.iface.AliPayTaskListener;

import java.util.Map;

/**
 * 支付宝支付与帐户授权。SDK 调用在后台线程执行，结果回到主线程交给监听者
 */
public class AliPay {
    public static final String PAY_TYPE = "alipay";

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AliPayTaskListener mPayTaskListener;
    private AliAuthTaskListener mAuthTaskListener;

    public AliPay(Activity activity) {
        mActivity = activity;
    }

    public void setPayTaskListener(AliPayTaskListener listener) {
        mPayTaskListener = listener;
    }

    public void setAuthTaskListener(AliAuthTaskListener listener) {
        mAuthTaskListener = listener;
    }

    /**
     * @param orderInfo 服务端签好的订单信息
     */
    public void startPayTask(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
            mHandler.post(() -> onPayResult(orderInfo, result));
        }).start();
    }

    private void onPayResult(String orderInfo, Map<String, String> result) {
        if (mPayTaskListener == null) return;
        String status = result.get("resultStatus");
        String orderNo = outTradeNo(orderInfo);
        // Only "9000" counts as success; "8000" and "6004" go to onPayCheck, and every other
        // status, including a missing one, goes to onPayFailure with the memo.
        if ("9000".equals(status)) {
            mPayTaskListener.onPaySuccess(orderNo, PAY_TYPE);
        } else if ("8000".equals(status) || "6004".equals(status)) {
            mPayTaskListener.onPayCheck(orderNo, PAY_TYPE, status);
        } else {
            mPayTaskListener.onPayFailure(orderNo, PAY_TYPE, result.get("memo"));
        }
    }

    /**
     * 授权绑定支付宝帐户（提现用）
     */
    public void startAuthTask() {
        // target_id is the current time in milliseconds, so it changes between calls.
        final String authInfo = "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id="
                + System.currentTimeMillis();
        new Thread(() -> {
            Map<String, String> result = new AuthTask(mActivity).authV2(authInfo, true);
            mHandler.post(() -> onAuthResult(result));
        }).start();
    }

    private void onAuthResult(Map<String, String> result) {
        if (mAuthTaskListener == null) return;
        String status = result.get("resultStatus");
        // Prefixing "?" lets Uri parse the result string as a query; e.g.
        // "result_code=200&auth_code=A&user_id=U" with status "9000" calls onAuthSuccess("A",
        // "U"). A null result becomes "?null" and fails the check.
        Uri r = Uri.parse("?" + result.get("result"));
        if ("9000".equals(status) && "200".equals(r.getQueryParameter("result_code"))) {
            mAuthTaskListener.onAuthSuccess(r.getQueryParameter("auth_code"), r.getQueryParameter("user_id"));
        } else {
            mAuthTaskListener.onAuthFailure(status, result.get("memo"));
        }
    }

    /**
     * Reads biz_content from the order's query form as JSON and returns its out_trade_no; a
     * missing field or any parse error gives null.
     */
    private static String outTradeNo(String orderInfo) {
        try {
            JSONObject biz = JSONObject.parseObject(Uri.parse("?" + orderInfo).getQueryParameter("biz_content"));
            return biz == null ? null : biz.getString("out_trade_no");
        } catch (Exception e) {
            return null;
        }
    }
}
