// Stand-in for the Hyphenate chat SDK: a chat message in memory. Each receiver gets its own copy
// (direct RECEIVE, its own attributes) with the sender's id, time and body; a file's body names a
// local file of its own, not yet downloaded.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps a chat message's id, time, addresses, type, direction, status, body and attributes in
 * memory; received() builds the receiver's copy, with its own attribute map and, for a file body,
 * a fresh local path.
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, VOICE, FILE, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, CREATE }

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    String msgId = String.valueOf(lastId.incrementAndGet());
    long msgTime = System.currentTimeMillis();
    String from;
    String to;
    final Type type;
    ChatType chatType = ChatType.Chat;
    Direct direct;
    Status status = Status.CREATE;
    EMMessageBody body;
    Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * In this stub sendOriginalImage is ignored and the image body always names the given file; in
     * the SDK the flag chooses whether the full-size original is sent.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(new File(filePath), timeLength), to);
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        EMMessage message = createSendMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    /** The copy that reaches a receiver. */
    EMMessage received() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.body = body instanceof EMFileMessageBody ? ((EMFileMessageBody) body).received(msgId) : body;
        copy.attributes = new HashMap<>(attributes);
        return copy;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The user or chat room to send to, for a message made by createSendMessage. */
    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public Map<String, Object> ext() {
        return attributes;
    }

    public String getStringAttribute(String name) throws HyphenateException {
        return attribute(name, String.class);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String name) throws HyphenateException {
        return attribute(name, Integer.class);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    private <T> T attribute(String name, Class<T> type) throws HyphenateException {
        Object value = attributes.get(name);
        if (!type.isInstance(value)) {
            throw new HyphenateException("no " + type.getSimpleName() + " attribute " + name);
        }
        return type.cast(value);
    }
}
