/*
 * Formats the current time with a given SimpleDateFormat pattern in the device's default locale.
 */
package com.zl5555.zanliao.util.oss;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for upload object names.
 */
public class DateUtil {

    public static String getCurrentDateTime(String pattern) {
        // An invalid pattern makes the constructor throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
