/*
 * Adapts an RxJava Observer of HttpResult to a TaskListener, and tags every callback with the task
 * name given at construction. The listener is held only weakly, so once it has been collected,
 * results and errors are dropped without notice. A null result is reported as a failure, not a
 * success.
 */
package com.zl5555.zanliao.ui.community.callback;

import com.zl5555.zanliao.ui.community.model.HttpResult;

import java.lang.ref.WeakReference;
import java.sql.SQLException;

import rx.Observer;

/**
 * 自定义回调类
 */

public class ResponseCallback implements Observer<HttpResult> {
    private String mTaskName;
    private WeakReference<TaskListener> mWeakReference;

    public ResponseCallback(String taskName, TaskListener taskListener) {
        mTaskName = taskName;
        mWeakReference = new WeakReference<>(taskListener);
    }


    @Override
    public void onError(Throwable e) {
        TaskListener listener = mWeakReference.get();
        if (listener != null) {
            listener.onFailure(mTaskName, e);
        }
    }

    @Override
    public void onNext(HttpResult httpResult) {
        TaskListener listener = mWeakReference.get();
        // A null emission goes to onFailure as a RuntimeException, and the early return keeps
        // onSuccess from ever receiving null.
        if (httpResult == null) {
            RuntimeException e = new RuntimeException("网络异常");
            if (listener != null) {
                listener.onFailure(mTaskName, e);
            }
            return;
        }
        if (listener != null) {
            try {
                listener.onSuccess(mTaskName, httpResult);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {

    }
}
