/* Stand-in for the chat service (hyphenate SDK) for this build: the action of a command message
   (not stored in conversations). */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "cmd:" + action;
    }
}
