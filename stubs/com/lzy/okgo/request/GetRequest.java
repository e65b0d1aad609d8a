/* Replaces OkGo's GetRequest for this build: a GET, params appended to the query. */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.callback.StringCallback;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected Request.Builder prepare(StringCallback callback, Handler main) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        return new Request.Builder().url(u.build()).get();
    }
}
