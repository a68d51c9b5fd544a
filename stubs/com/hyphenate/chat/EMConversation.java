// Stand-in for the Hyphenate chat SDK: one user's messages with another user or in a chat room,
// in memory, oldest first. Like the SDK's, it holds in memory (getAllMessages) the messages from the
// oldest one loaded on: since loadAllConversations, the last one, and those loadMoreMsgFromDB brings.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int loadedFrom;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    /** A message already kept (one sent again) is not added twice. */
    synchronized void add(EMMessage message) {
        if (indexOf(message.getMsgId()) >= 0) {
            return;
        }
        messages.add(message);
    }

    public String getUserName() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(loadedFrom, messages.size()));
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** No unread count is kept: nothing reads one. */
    public void markAllMessagesAsRead() {
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The page of at most pageSize messages just before startMsgId (the newest page for null), now
     * held in memory too. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = startMsgId == null ? messages.size() : indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<>();
        }
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(messages.subList(start, end));
    }

    /** Only the last message stays in memory. */
    synchronized void unload() {
        loadedFrom = Math.max(0, messages.size() - 1);
    }

    public synchronized void clearAllMessages() {
        messages.clear();
        loadedFrom = 0;
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
