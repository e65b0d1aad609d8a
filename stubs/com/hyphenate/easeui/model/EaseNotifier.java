/* Replaces the EaseUI library for this build: the new-message notification. The stand-in chat
   service delivers nothing while the app runs, so no notification is posted and reset() has
   nothing to clear. */
package com.hyphenate.easeui.model;

public class EaseNotifier {
    public void reset() {
    }
}
