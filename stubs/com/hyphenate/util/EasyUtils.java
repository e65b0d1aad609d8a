/* Stand-in for the chat service (hyphenate SDK) for this build: activity helpers. */
package com.hyphenate.util;

import android.app.Activity;

public class EasyUtils {
    /** Whether the activity is the only one in its task (it is the task's root and on top). */
    public static boolean isSingleActivity(Activity activity) {
        return activity != null && activity.isTaskRoot();
    }
}
