/* Replaces OkGo's StringCallback for this build: the reply body as a String, callbacks on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    /** Called on the thread that calls execute, before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String result, Call call, Response response);

    /** response is null when no reply came (network failure). */
    public void onError(Call call, Response response, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
