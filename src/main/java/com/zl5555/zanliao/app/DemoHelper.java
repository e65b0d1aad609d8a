package com.zl5555.zanliao.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.zl5555.zanliao.chat.domain.RobotUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat set-up: starts the chat client through EaseUI, holds the chat settings and the
 * robot accounts, and tells EaseUI the nick and avatar of a chat user (or group). Those come from
 * the messages themselves: each one carries its sender's "nickName"/"headPic" and its receiver's
 * "toNickName"/"toHeadPic"; the newest message that names the user wins.
 */
public class DemoHelper {

    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    /** Chat settings, read from the "chat_settings" preferences; both are off unless set there. */
    public static class DemoModel {
        private final SharedPreferences prefs;

        DemoModel(Context context) {
            prefs = context == null ? null : context.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
        }

        public boolean isMsgRoaming() {
            return prefs != null && prefs.getBoolean("msg_roaming", false);
        }

        public boolean isShowMsgTyping() {
            return prefs != null && prefs.getBoolean("show_msg_typing", false);
        }
    }

    private static DemoHelper instance;
    private final Map<String, RobotUser> robotList = new HashMap<>();
    /**
     * Has no preferences until init() replaces it, so both settings read false before that.
     */
    private DemoModel model = new DemoModel(null);

    /**
     * Synchronized so that two threads asking first both get the same instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is used when there is one, so the model and EaseUI don't keep
        // the given activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        model = new DemoModel(app);
        EMOptions options = new EMOptions();
        options.setAutoLogin(true);
        EaseUI.getInstance().init(app, options);
        // EaseUI asks this provider for the nick and avatar of a user or group id.
        EaseUI.getInstance().setUserProfileProvider(this::getUserInfo);
    }

    public DemoModel getModel() {
        return model;
    }

    /** Robot accounts by chat user name; the chat service here has none. */
    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /**
     * Every message of every conversation is scanned on each call, so the cost grows with the
     * stored history. Example: nick "A" at time 100 and nick "B" at time 200 give "B" in either
     * scan order. If 200 is seen first, 100 fails the time test.
     */
    private EaseUser getUserInfo(String username) {
        EaseUser user = new EaseUser(username);
        // Starts at -1 so the first matching message always passes the time test.
        long newest = -1;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            for (EMMessage message : conversation.getAllMessages()) {
                // A message the user sent to themselves is read through the sender keys, because
                // the sender is checked first.
                String prefix = username.equals(message.getFrom()) ? "" : username.equals(message.getTo()) ? "to" : null;
                if (prefix == null || message.getMsgTime() < newest) continue;
                String nick = message.getStringAttribute(prefix.isEmpty() ? "nickName" : "toNickName", null);
                String avatar = message.getStringAttribute(prefix.isEmpty() ? "headPic" : "toHeadPic", null);
                // A message with neither attribute is skipped and doesn't move newest. An empty
                // nick or avatar moves newest but keeps the value found earlier.
                if (nick == null && avatar == null) continue;
                newest = message.getMsgTime();
                if (nick != null && !nick.isEmpty()) user.setNickname(nick);
                if (avatar != null && !avatar.isEmpty()) user.setAvatar(avatar);
            }
        }
        return user;
    }
}
