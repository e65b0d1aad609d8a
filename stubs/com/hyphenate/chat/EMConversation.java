/* Stand-in for the chat service (hyphenate SDK) for this build: one conversation of the logged-in
   user, its messages in memory in the order they were sent. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    public enum EMSearchDirection {UP, DOWN}

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    /**
     * Text messages whose text contains keywords (and, if from is given, sent by from); UP takes
     * the newest maxCount sent at or before timeStamp, DOWN the oldest at or after it. Either way
     * the result is in time order.
     */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                        EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage m : messages) {
            boolean inRange = direction == EMSearchDirection.UP ? m.getMsgTime() <= timeStamp : m.getMsgTime() >= timeStamp;
            if (inRange && m.getBody() instanceof EMTextMessageBody
                    && (from == null || from.equals(m.getFrom()))
                    && (keywords == null || String.valueOf(((EMTextMessageBody) m.getBody()).getMessage()).contains(keywords))) {
                found.add(m);
            }
        }
        int n = Math.min(maxCount, found.size());
        return new ArrayList<>(direction == EMSearchDirection.UP ? found.subList(found.size() - n, found.size()) : found.subList(0, n));
    }

    synchronized void clear() {
        messages.clear();
        unread = 0;
    }

    synchronized void append(EMMessage message, boolean unread) {
        messages.add(message);
        if (unread) this.unread++;
    }
}
