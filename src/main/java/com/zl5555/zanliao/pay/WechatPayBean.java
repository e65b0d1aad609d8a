/*
 * Holds the prepay order fields the server returns, one per PayReq field that
 * WechatPay.startPayTask() fills; all are strings, the timestamp included.
 */
package com.zl5555.zanliao.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端返回的微信预支付订单（调起微信支付的参数）
 */
public class WechatPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageValue through Gson.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
