package com.zl5555.zanliao.ui.mine.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal cache dir and, when present, the external
 * one.
 */
public class DataCleanManager {

    /**
     * Total size of both cache dirs in megabytes with two decimals, e.g. "1.25"; the caller adds
     * the unit.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Divides by 1024 * 1024 bytes per megabyte, rounding half up: 1,310,720 bytes gives
        // "1.25".
        return new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir returns null when external storage is unavailable; null or missing
        // counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory can't be read, and such a directory adds
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null dir or unreadable listing leaves nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // File.delete fails on a non-empty directory, so its contents go first.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
