/*
 * View callbacks that deliver WeChat or Alipay payment data from the server, or report a completed
 * balance payment.
 */
package com.zl5555.zanliao.ui.community.view;

import com.zl5555.zanliao.pay.AliPayBean;
import com.zl5555.zanliao.pay.WechatPayBean;

public interface PayOrderTask extends BaseView {
    // 获取微信支付数据
    void onWechatPayData(WechatPayBean wechatPayBean);
    // 获取支付宝支付数据
    void onAlipayData(AliPayBean aliPayBean);
    // 余额支付成功
    void onBalancePay();
}
