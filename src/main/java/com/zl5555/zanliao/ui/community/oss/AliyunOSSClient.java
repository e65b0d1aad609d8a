/*
 * Sends local image files to object storage and reports each result to one shared listener. init
 * must run first to create the OSS client. asyncPutImage then picks or builds an object key and
 * starts an asynchronous put. On completion it posts either the public URL or an error text to the
 * main thread. Every outcome, including a refusal before sending, reaches the listener through the
 * main Handler and never directly inside asyncPutImage.
 */
package com.zl5555.zanliao.ui.community.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hyphenate.easeui.utils.SpContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Uploads local pictures to the OSS bucket (SpContent.BUCKET at SpContent.ENDPOINT) and reports
 * each one's public URL, on the main thread.
 */
public class AliyunOSSClient {

    public interface AliyunResultCallback {
        /** @param url the uploaded object's public URL; @param srcPath the local file sent */
        void getMediaData(String url, String srcPath);

        void onUploadFail(String error);
    }

    private static final AliyunOSSClient INSTANCE = new AliyunOSSClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /**
     * Null until init runs; asyncPutImage refuses to upload while it is null.
     */
    private OSS mOSS;
    /**
     * A single listener for all uploads. It is read when each result is delivered, so replacing it
     * redirects the results of uploads still in progress.
     */
    private AliyunResultCallback mCallback;

    public static AliyunOSSClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds, so 15 * 1000 is 15 seconds. A failed request is retried up
        // to 2 more times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // Passing the application context keeps a short-lived Context, such as an Activity, out of
        // this long-lived singleton.
        mOSS = new OSSClient(context.getApplicationContext(), SpContent.ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), conf);
    }

    public void setResultCallBack(AliyunResultCallback callback) {
        this.mCallback = callback;
    }

    /**
     * @param localPath   the picture file
     * @param objectKey   the key to store it under; null or empty makes one from the time
     * @param progress    optional progress listener
     * @param folder      prefix for a made key, e.g. "avatar/" ("" for none)
     */
    public void asyncPutImage(String localPath, String objectKey,
                              OSSProgressCallback<PutObjectRequest> progress, String folder) {
        if (mOSS == null || TextUtils.isEmpty(localPath)) {
            // Reported through the main Handler as well, so the listener never fires inside this
            // call, even when the call runs on the main thread.
            deliverFailure("upload not possible: " + (mOSS == null ? "client not initialised" : "no file"));
            return;
        }
        // A caller's key is used as given, without the folder prefix; only a generated key gets
        // the prefix.
        String key = TextUtils.isEmpty(objectKey) ? makeObjectKey(localPath, folder) : objectKey;
        PutObjectRequest request = new PutObjectRequest(SpContent.BUCKET, key, localPath);
        if (progress != null) {
            request.setProgressCallback(progress);
        }
        mOSS.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                // The SDK's public URL drops the endpoint's port: with one (the server stand-in) the object is at ENDPOINT/key.
                String url = Uri.parse(SpContent.ENDPOINT).getPort() < 0
                        ? mOSS.presignPublicObjectURL(req.getBucketName(), req.getObjectKey())
                        : SpContent.ENDPOINT + "/" + req.getObjectKey();
                // The completion callback may run off the main thread; posting moves the listener
                // call onto the main looper.
                mMainHandler.post(() -> {
                    if (mCallback != null) {
                        mCallback.getMediaData(url, localPath);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                // A server error takes precedence over a client error. The fixed text is used only
                // when both are null.
                String error = serviceException != null ? serviceException.getRawMessage()
                        : clientException != null ? clientException.getMessage() : "upload failed";
                deliverFailure(error);
            }
        });
    }

    private void deliverFailure(String error) {
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onUploadFail(error);
            }
        });
    }

    private String makeObjectKey(String localPath, String folder) {
        int dot = localPath.lastIndexOf('.');
        // A dot counts only if it comes after the last slash. "/a/b.png" gives ".png", but
        // "/a.d/photo" has its dot inside a folder name and falls back to ".jpg".
        String ext = dot >= 0 && dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : ".jpg";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Example: folder "avatar/" and "/a/b.png" give avatar/yyyyMMdd/<millis><n>.png, where n =
        // 10000 + nextInt(90000) always has five digits, 10000 to 99999. A null folder is treated
        // as no prefix.
        return (folder == null ? "" : folder) + day + "/" + System.currentTimeMillis()
                + (10000 + mRandom.nextInt(90000)) + ext;
    }
}
