/*
 * Builds argument Bundles keyed "_type", plus "_mode" in the two-string form. The int overload
 * stores "_type" as an int and the other overloads store it as a String, so the reader must use
 * the getter that matches the overload used.
 */
package com.zl5555.zanliao.ui.community;

import android.os.Bundle;

public class BundleUtils {

    public static Bundle buildParams(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("_type", type);
        return bundle;
    }

    public static Bundle buildParams(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("_type", type);
        return bundle;
    }

    public static Bundle buildParams(String type, String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("_type", type);
        bundle.putString("_mode", mode);
        return bundle;
    }
}
