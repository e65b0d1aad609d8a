// Stand-in for Weibo sign-in (no Weibo app or server here): authorize() answers on the main thread
// with the account of system property "weibo.uid", or else with one id kept in this app's own
// preferences, and a fresh token; the user cancels when "weibo.uid" is set to "cancel".
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * This asks no user and opens no Weibo app or web page, unlike the SDK's authorize.
     */
    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null || activity.isFinishing()) return;
            String uid = System.getProperty("weibo.uid");
            if ("cancel".equals(uid)) {
                listener.cancel();
                return;
            }
            if (uid == null || uid.isEmpty()) uid = localUid();
            String token = "2.00" + UUID.randomUUID().toString().replace("-", "");
            listener.onSuccess(new Oauth2AccessToken(uid, token));
        });
    }

    /** The answer came already in authorize(); nothing from another app is awaited here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    private String localUid() {
        SharedPreferences sp = activity.getSharedPreferences("weibo_sso", Activity.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + (long) (new Random().nextDouble() * 8999999999L));
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
