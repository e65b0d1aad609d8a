/* Replaces the EaseUI library for this build: the new-message notification. The stand-in chat
   service delivers nothing while the app runs, so no notification is posted; reset() still
   clears the chat notification of this app. */
package com.hyphenate.easeui.model;

import android.app.NotificationManager;
import android.content.Context;

public class EaseNotifier {
    private static final int NOTIFY_ID = 0x0341;
    private NotificationManager manager;

    public void init(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void reset() {
        if (manager != null) manager.cancel(NOTIFY_ID);
    }
}
