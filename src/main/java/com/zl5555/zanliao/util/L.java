/*
 * Writes error-level log lines, under the fixed tag or a given one, and only while SpContent.DEBUG
 * is set.
 */
package com.zl5555.zanliao.util;

import android.util.Log;

import com.hyphenate.easeui.utils.SpContent;

/**
 * Debug log, written only while SpContent.DEBUG is on.
 */
public class L {

    private static final String TAG = "zanliao";

    public static void e(String msg) {
        if (SpContent.DEBUG) {
            // String.valueOf passes a null message on as the text "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (SpContent.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
