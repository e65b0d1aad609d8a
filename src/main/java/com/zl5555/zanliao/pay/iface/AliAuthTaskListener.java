/*
 * Receives the outcome of AliPay.startAuthTask() on the main thread.
 */
package com.zl5555.zanliao.pay.iface;

/**
 * 支付宝帐户授权结果
 */
public interface AliAuthTaskListener {
    void onAuthSuccess(String authCode, String userId);

    void onAuthFailure(String resultStatus, String msg);
}
