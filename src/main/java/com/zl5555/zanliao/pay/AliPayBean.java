/*
 * Holds the Alipay order string from the server, in the form AliPay.startPayTask() takes.
 */
package com.zl5555.zanliao.pay;

/**
 * 服务端返回的支付宝支付数据：已签名的订单信息
 */
public class AliPayBean {
    private String aliPayResult;

    public String getAliPayResult() {
        return aliPayResult;
    }
}
