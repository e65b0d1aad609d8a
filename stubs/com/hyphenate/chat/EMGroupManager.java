/* Stand-in for the chat service (hyphenate SDK) for this build: groups themselves are kept by
   the app's own server; the in-memory chat service only keeps group conversations
   (EMChatManager). */
package com.hyphenate.chat;

public class EMGroupManager {
    /** Nothing to load: there is no local group database. */
    public void loadAllGroups() {
    }
}
