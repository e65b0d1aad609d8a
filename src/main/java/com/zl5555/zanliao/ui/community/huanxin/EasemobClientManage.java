package com.zl5555.zanliao.ui.community.huanxin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Signs the user in to the chat service and then loads the local conversations and groups.
 */
public class EasemobClientManage {

    private static final String TAG = "EasemobClientManage";

    private String mUserName;
    private String mPassword;

    /** The chat client is process-wide, so the context is not kept. */
    public EasemobClientManage(Context context) {
    }

    /**
     * Only stores the credentials. Nothing is sent until executeLogin runs.
     */
    public void setEasemobLogin(String userName, String password) {
        this.mUserName = userName;
        this.mPassword = password;
    }

    /** Does nothing without a user name and password. */
    public void executeLogin() {
        if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mPassword)) {
            return;
        }
        // Login is asynchronous, so this method returns before the outcome is known.
        EMClient.getInstance().login(mUserName, mPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Conversations and groups are loaded only after a successful sign-in, so they
                // belong to the account just logged in.
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
            }

            @Override
            public void onError(int code, String message) {
                // A failure is only logged. Callers are not told, and may call executeLogin again.
                Log.d(TAG, "login failed, code " + code + ": " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
