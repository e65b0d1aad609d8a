/*
 * View callbacks for red packets: the send succeeded, or the entered amount passed checks.
 */
package com.zl5555.zanliao.ui.community.view;

public interface SendRedPacketTask extends BaseView {
    // 发送成功跳转
    void onSendSuccess();
    // 输入红包信息正确
    void onVerifyAmount();
}
