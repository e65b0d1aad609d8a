/*
 * View callback signalling that submitted community identity auth data was accepted.
 */
package com.zl5555.zanliao.ui.community.view;

public interface EditIdAuthInfoTask extends BaseView {
    // 社区认证数据提交成功
    void onIdAuthSubmitSuccess();
}
