/* Replaces OkGo's PostRequest for this build: a POST with a JSON, form or multipart body; upload progress goes to upProgress on the main thread. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json;
    private boolean multipart;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest addFileParams(String key, List<File> list) {
        if (list != null) {
            for (File f : list) {
                fileKeys.add(key);
                files.add(f);
            }
        }
        return this;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected Request.Builder prepare(StringCallback callback, Handler main) {
        RequestBody body;
        if (json != null && !multipart && files.isEmpty()) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) mb.addFormDataPart(e.getKey(), e.getValue());
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                String type = URLConnection.guessContentTypeFromName(f.getName());
                mb.addFormDataPart(fileKeys.get(i), f.getName(), RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), f));
            }
            // Only multipart bodies are wrapped for progress, so JSON and form posts never call
            // upProgress, whereas OkGo wraps every request body in its progress body.
            body = new Progress(mb.build(), callback, main);
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
            body = fb.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    /** Counts the bytes written and reports them at most every 100 ms, and once at the end. */
    private static class Progress extends RequestBody {
        private final RequestBody delegate;
        private final StringCallback callback;
        private final Handler main;

        Progress(RequestBody delegate, StringCallback callback, Handler main) {
            this.delegate = delegate;
            this.callback = callback;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = SystemClock.elapsedRealtime();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written, lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        final long done = written;
                        final long speed = done * 1000 / Math.max(1, now - start);
                        main.post(() -> callback.upProgress(done, total, total > 0 ? done * 1f / total : 0f, speed));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
