package com.zl5555.zanliao;

import android.app.Activity;
import android.content.Intent;

import com.zl5555.server.AppServer;
import com.zl5555.server.Store;
import com.zl5555.zanliao.ui.login.LoginCodeActivity;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server stand-in's records, and logging a user in the way the app does: LoginCodeActivity
 * asks the stand-in for a code (action 2), the test types the code that the stand-in issued, and
 * submits (action 1).
 */
public final class Session {

    private Session() {
    }

    /**
     * The store of this process's single server, the same one the app's requests reach.
     */
    public static Store store() {
        try {
            return AppServer.shared().store;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A record of the keys and values given in turn. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Takes keys and values in pairs. An odd count throws on the missing value, a repeated key
        // keeps its last value, and LinkedHashMap keeps the given order.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Stores the record the way the stand-in's handlers do, under its lock. */
    public static Map<String, Object> insert(String table, Object... kv) {
        Store store = store();
        // Handlers change the store while holding its monitor. Taking it here keeps this insert
        // from interleaving with theirs.
        synchronized (store) {
            return store.insert(table, map(kv));
        }
    }

    public static String id(Map<String, Object> record) {
        return String.valueOf(record.get("id"));
    }

    /** The first user follows the second. */
    public static void follow(Map<String, Object> from, Map<String, Object> to) {
        // createDate is in epoch milliseconds.
        insert("follows", "userId", id(from), "otherId", id(to), "createDate", System.currentTimeMillis());
    }

    /** The code the stand-in issued (and printed) for the phone. */
    public static String smsCode(String phone) {
        Map<String, Object> code = store().find("codes", "phone", phone);
        // Null until the server has issued a code for the phone.
        return code == null ? null : String.valueOf(code.get("code"));
    }

    /**
     * Logs the phone's user in through LoginCodeActivity and returns the screen it opens next
     * (MainActivity for a user with a profile, PerfectInformationActivity for a new one).
     */
    public static Intent login(String phone) {
        Activity screen = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        // The code request is answered on another thread, so the looper runs until the code is
        // stored.
        Ui.waitFor(() -> smsCode(phone) != null);
        Ui.type(screen, R.id.et_login_code_number, smsCode(phone));
        screen.findViewById(R.id.tv_login_phone_submit).performClick();
        // Throws AssertionError after 10 seconds if the app starts no screen, for example when the
        // code is refused.
        return Ui.started(screen);
    }

    /** A user with a complete profile, stored in the stand-in, then logged in through the app. */
    public static Map<String, Object> loginAs(String phone, String nickName) {
        // An existing user keeps its record; only the nickName is replaced.
        Map<String, Object> user = store().find("users", "phone", phone);
        if (user == null) {
            // The uid is "9" plus the phone from its sixth digit on, so 13800000000 gives 9000000.
            // A phone shorter than five characters throws.
            user = store().insert("users", map("phone", phone, "uid", "9" + phone.substring(5), "sex", "1",
                    "birthday", "1995-05-05", "lat", 39.9042, "lng", 116.4074));
        }
        user.put("nickName", nickName);
        login(phone);
        return user;
    }
}
