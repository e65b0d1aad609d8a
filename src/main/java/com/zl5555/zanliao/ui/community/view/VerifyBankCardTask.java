/*
 * View callback for a successful bank card binding check, carrying no data.
 */
package com.zl5555.zanliao.ui.community.view;

public interface VerifyBankCardTask extends BaseView {
    // 绑定成功验证成功
    void onVerifyBindSuccess();
}
