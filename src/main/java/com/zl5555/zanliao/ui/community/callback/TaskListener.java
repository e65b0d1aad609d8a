/*
 * Receives the outcome of a named request: onSuccess with the result, or onFailure with the error.
 */
package com.zl5555.zanliao.ui.community.callback;

import com.zl5555.zanliao.ui.community.model.HttpResult;

import java.sql.SQLException;

/**
 * 数据请求回调接口
 */

public interface TaskListener {
    void onSuccess(String taskName, HttpResult httpResult) throws SQLException;

    void onFailure(String taskName, Throwable throwable);
}
