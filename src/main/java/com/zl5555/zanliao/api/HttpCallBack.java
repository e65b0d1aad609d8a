/*
 * Callback for network requests: result text tagged with an action code, an error message, or a
 * loading cue.
 */
package com.zl5555.zanliao.api;

/**
 * 网络请求的回调
 */


public interface HttpCallBack {

    void onSuccess(final int action, final String result);

    void showErrorMessage(String message);

    void showLoadingDialog();
}
