package com.zl5555.zanliao.util;

/**
 * Tells a second tap within half a second of the last accepted one.
 */
public class TimeCompare {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * One time for all callers, starting at 0 so the first tap is accepted. A rejected tap doesn't
     * move it.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
