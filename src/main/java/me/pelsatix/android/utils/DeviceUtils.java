/*
 * Reads the current display metrics to convert dp to pixels and to give the screen width in
 * pixels.
 */
package me.pelsatix.android.utils;

import android.content.Context;

/**
 * Screen sizes and unit conversion.
 */
public class DeviceUtils {

    public static float dp2px(Context context, float dp) {
        // At density 2.0, 16 dp gives 32.0 px. The result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
