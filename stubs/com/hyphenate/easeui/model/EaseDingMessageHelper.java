/* Replaces the EaseUI library for this build: read receipts ("ding" acks) of group messages. The
   stand-in chat service sends no acks, so none are kept and there is nothing to forget. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the acks of every message of the conversation (none are kept). */
    public void delete(EMConversation conversation) {
    }
}
