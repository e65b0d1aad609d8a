/* Stand-in for the chat service (hyphenate SDK) for this build: one process-wide client, no
   network. Log-in registers a user on first use and checks the password after that; being
   "connected" means being logged in. Conversations live in memory (EMChatManager). */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.PathUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;
    private static final int USER_AUTHENTICATION_FAILED = 202;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private SharedPreferences prefs;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("chat_service", Context.MODE_PRIVATE);
        PathUtil.getInstance().initDirs(app);
        String last = prefs.getString("user", null);
        if (options.getAutoLogin() && last != null) {
            accounts.put(last, prefs.getString("password", ""));
            currentUser = last;
        }
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(INVALID_PASSWORD, "invalid password");
            return;
        }
        String known = accounts.putIfAbsent(username, password);
        if (known != null && !known.equals(password)) {
            callback.onError(USER_AUTHENTICATION_FAILED, "user name or password is wrong");
            return;
        }
        currentUser = username;
        if (prefs != null) {
            prefs.edit().putString("user", username).putString("password", password).apply();
        }
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (prefs != null) {
            prefs.edit().remove("user").remove("password").apply();
        }
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
