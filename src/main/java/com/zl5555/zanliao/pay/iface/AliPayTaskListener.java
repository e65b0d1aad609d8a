package com.zl5555.zanliao.pay.iface;

/**
 * 支付宝支付结果
 */
public interface AliPayTaskListener {
    // 支付成功
    void onPaySuccess(String orderNo, String payType);

    // 支付结果待确认（处理中）
    void onPayCheck(String orderNo, String payType, String payStatus);

    // 支付失败或取消
    void onPayFailure(String orderNo, String payType, String payData);
}
