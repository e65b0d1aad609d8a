/*
 * Shared callbacks for all Task views: a failed request with its type and message, and request
 * completion.
 */
package com.zl5555.zanliao.ui.community.view;

/**
 * View的基本接口,用于Presenter调到View层的操作
 */

public interface BaseView {

    void onError(String requestType, String message);

    void onRequestComplete();
}
