/* Replaces OkGo's BaseRequest for this build: a request built with chained setters, sent by okhttp3 off the main thread, answered on the main thread. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    /** Last good reply per cache key, for CacheMode.REQUEST_FAILED_READ_CACHE. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    private String cacheKey;
    private Object tag;
    private CacheMode cacheMode;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Adds every entry; with isReplace false a key that is already set keeps its value. */
    public R params(Map<String, String> map, boolean isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (isReplace || !params.containsKey(e.getKey())) params.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public abstract String getMethod();

    public Map<String, String> getParams() {
        return params;
    }

    protected abstract Request.Builder prepare(StringCallback callback, Handler main);

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        final Call call;
        try {
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) hb.addUnsafeNonAscii(e.getKey(), e.getValue() == null ? "" : e.getValue());
            call = OkGo.getOkHttpClient().newCall(prepare(callback, main).headers(hb.build()).tag(tag).build());
        } catch (final Exception e) {
            main.post(() -> callback.onError(null, null, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(main, callback, c, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(main, callback, c, null, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    fail(main, callback, c, response, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                // The cache is a static in-memory map, so cached replies last only as long as the
                // process; OkGo keeps its cache in a database.
                if (cacheMode != null) CACHE.put(key(), body);
                main.post(() -> callback.onSuccess(body, c, response));
            }
        });
    }

    private String key() {
        return cacheKey != null ? cacheKey : url;
    }

    private void fail(Handler main, StringCallback callback, Call call, Response response, Exception e) {
        final String cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? CACHE.get(key()) : null;
        main.post(() -> {
            // A cached reply arrives through onSuccess with a null response, whereas OkGo hands
            // cache hits to a separate onCacheSuccess callback.
            if (cached != null) callback.onSuccess(cached, call, null);
            else callback.onError(call, response, e);
        });
    }
}
