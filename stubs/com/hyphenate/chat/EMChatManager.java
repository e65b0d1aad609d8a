/* Stand-in for the chat service (hyphenate SDK) for this build: the in-memory message service.
   Each user has his own conversations. A message sent in a one-to-one chat goes into the
   sender's conversation with the receiver and, as an unread message, into the receiver's
   conversation with the sender; a group or chat-room message goes into the sender's conversation
   with the group. Command messages (typing notices) are not stored. */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /**
     * Deleted conversations (emptied when deleted with their messages): getConversation brings the
     * same one back, so a chat screen that holds it goes on showing what is sent there.
     */
    private final Map<String, Map<String, EMConversation>> hidden = new HashMap<>();

    private static String me() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? "" : user;
    }

    private static Map<String, EMConversation> of(Map<String, Map<String, EMConversation>> all, String user) {
        Map<String, EMConversation> map = all.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            all.put(user, map);
        }
        return map;
    }

    private synchronized EMConversation conversation(String user, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> mine = of(conversations, user);
        EMConversation c = mine.get(id);
        if (c == null) c = of(hidden, user).get(id);
        if (c == null && create) c = new EMConversation(id, type);
        if (c != null && create) {
            of(hidden, user).remove(id);
            mine.put(id, c);
        }
        return c;
    }

    public synchronized void sendMessage(EMMessage message) {
        if (message.getFrom() == null) message.setFrom(EMClient.getInstance().getCurrentUser());
        message.setMsgTime(System.currentTimeMillis());
        if (message.getType() == EMMessage.Type.CMD || message.getTo() == null) return;
        String from = message.getFrom() == null ? "" : message.getFrom();
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        conversation(from, message.getTo(), type, true).append(message, false);
        if (type == EMConversation.EMConversationType.Chat && !message.getTo().equals(from)) {
            conversation(message.getTo(), from, type, true).append(message, true);
        }
    }

    /** The user's conversation with id, or null if there is none. */
    public EMConversation getConversation(String id) {
        return conversation(me(), id, null, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversation(me(), id, type, createIfNotExists);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(of(conversations, me()));
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation c = of(conversations, me()).remove(id);
        EMConversation kept = c != null ? c : of(hidden, me()).get(id);
        if (kept != null) {
            if (deleteMessages) kept.clear();
            of(hidden, me()).put(id, kept);
        }
        return c != null;
    }

    /** Conversations are always in memory here; there is no local database to load them from. */
    public void loadAllConversations() {
    }
}
