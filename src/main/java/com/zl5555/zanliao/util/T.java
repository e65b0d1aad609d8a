package com.zl5555.zanliao.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zl5555.zanliao.app.App;

/**
 * Short toasts from anywhere; calls from a background thread are posted to the main thread.
 */
public class T {

    /**
     * Bound to the main looper, so a toast asked for on any thread is shown there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Uses the application context, so the toast doesn't hold the screen that asked for
            // it.
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // Runs show again on the main thread, where the first branch shows the toast.
                    show(msg);
                }
            });
        }
    }
}
