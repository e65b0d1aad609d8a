package com.zl5555.zanliao.util;

import com.google.gson.Gson;

/**
 * Parses the server's JSON replies into beans.
 */
public class GsonUtil {

    /**
     * One shared instance, since Gson is thread-safe and parsing may happen on any thread.
     */
    private static final Gson GSON = new Gson();

    public static <T> T toObj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
