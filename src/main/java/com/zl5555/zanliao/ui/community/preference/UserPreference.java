/*
 * Saves, loads and erases the signed-in user's data as one JSON string under a single key in a
 * private preference file. readUserData turns missing or unparsable text into null. storeUserData
 * with null removes the key, so the next read also gives null.
 */
package com.zl5555.zanliao.ui.community.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

/**
 * Keeps the log-in data as JSON in its own preference file.
 */
public class UserPreference {

    private static final String FILE_NAME = "user_preference";
    private static final String KEY_USER_DATA = "userLoginData";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Null when nothing is stored or the stored text does not parse. */
    public static UserLoginData readUserData(Context context) {
        String json = prefs(context).getString(KEY_USER_DATA, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserLoginData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void storeUserData(Context context, UserLoginData data) {
        // Putting a null string into SharedPreferences removes the key. apply changes the
        // in-memory values at once and writes to disk in the background.
        prefs(context).edit().putString(KEY_USER_DATA, data == null ? null : new Gson().toJson(data)).apply();
    }

    public static void clearUserPreference(Context context) {
        // Clears every key in this preference file, not only the user key.
        prefs(context).edit().clear().apply();
    }
}
