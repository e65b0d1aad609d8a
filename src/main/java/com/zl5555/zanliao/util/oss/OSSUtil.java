/*
 * Keeps one process-wide OSS client and bucket name, and starts asynchronous uploads of local
 * files into that bucket. Callers first call initOSS to build the client from a plain access key
 * pair and an endpoint, then setBucket, then asyncPutImage once per file. Every caller of
 * getInstance shares this client and bucket. Progress and the result come back through the
 * callbacks handed to the SDK.
 */
package com.zl5555.zanliao.util.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads files to the object store (OSS) through its SDK.
 */
public class OSSUtil {

    private static final OSSUtil INSTANCE = new OSSUtil();

    private OSS oss;
    private String bucket;

    public static OSSUtil getInstance() {
        return INSTANCE;
    }

    public void initOSS(Context context, String accessKeyId, String accessKeySecret, String endpoint) {
        // Only the application context is passed, so the client does not keep a caller's Activity
        // alive.
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), new ClientConfiguration());
    }

    public OSSUtil setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public void asyncPutImage(String objectKey, String localPath,
                              OSSProgressCallback<PutObjectRequest> progressCallback,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localPath);
        request.setProgressCallback(progressCallback);
        // Before initOSS has run, oss is null and this call throws NullPointerException.
        oss.asyncPutObject(request, completedCallback);
    }
}
