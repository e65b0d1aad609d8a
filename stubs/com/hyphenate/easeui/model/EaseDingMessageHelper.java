/* Replaces the EaseUI library for this build: read receipts ("ding" acks) of group messages,
   kept per conversation and message in memory. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();
    private final Map<String, Map<String, Set<String>>> acks = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the acks of every message of the conversation. */
    public synchronized void delete(EMConversation conversation) {
        acks.remove(conversation.conversationId());
    }
}
