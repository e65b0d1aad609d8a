package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved state (SharedPreferences); every value is stored and read back as a string
 * (String.valueOf of what was put, "null" for null).
 */
public class SP {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        // apply() writes to disk in the background; a get right after it already sees the new
        // value.
        prefs(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return prefs(context).getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /**
     * Every put and get goes to the one private preferences file "share_data" of the app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
