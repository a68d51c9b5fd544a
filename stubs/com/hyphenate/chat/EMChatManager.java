// Stand-in for the Hyphenate chat SDK: the logged-in user's conversations on the in-memory cloud,
// sending, and this device's message and conversation listeners (called on the thread that sends).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /** Sends as the logged-in user; fails (status FAIL) when no one is logged in. */
    public void sendMessage(EMMessage message) {
        message.from = EMClient.getInstance().getCurrentUser();
        if (message.from == null) {
            message.status = EMMessage.Status.FAIL;
        } else {
            EMChatCloud.send(message);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        conversationListeners.add(listener);
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }

    /** Messages that reached the logged-in user from someone else. */
    void received(List<EMMessage> messages) {
        List<EMMessage> commands = new ArrayList<>();
        List<EMMessage> others = new ArrayList<>();
        for (EMMessage message : messages) {
            (message.getType() == EMMessage.Type.CMD ? commands : others).add(message);
        }
        for (EMMessageListener listener : messageListeners) {
            if (!others.isEmpty()) {
                listener.onMessageReceived(new ArrayList<>(others));
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(new ArrayList<>(commands));
            }
        }
        if (!others.isEmpty()) {
            conversationsChanged();
        }
    }

    private void conversationsChanged() {
        for (EMConversationListener listener : conversationListeners) {
            listener.onCoversationUpdate();
        }
    }

    /** Already in memory: nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(EMChatCloud.conversations(EMClient.getInstance().getCurrentUser()));
    }

    public EMConversation getConversation(String id) {
        return EMChatCloud.conversations(EMClient.getInstance().getCurrentUser()).get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = EMChatCloud.conversations(EMClient.getInstance().getCurrentUser());
        return createIfNotExists ? conversations.computeIfAbsent(id, key -> new EMConversation(key, type)) : conversations.get(id);
    }

    /** Its messages go with it, whatever the flag. */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        boolean deleted = EMChatCloud.conversations(EMClient.getInstance().getCurrentUser()).remove(id) != null;
        if (deleted) {
            conversationsChanged();
        }
        return deleted;
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Copies the file that a remote url (a path or file: url on this machine) names to localFilePath. */
    public void downloadFile(String remoteUrl, String localFilePath, Map<String, String> headers, EMCallBack callback) {
        try {
            Path from = remoteUrl.startsWith("file:") ? Path.of(URI.create(remoteUrl)) : Path.of(remoteUrl);
            File to = new File(localFilePath);
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            Files.copy(from, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            callback.onError(EMError.GENERAL_ERROR, String.valueOf(e));
            return;
        }
        callback.onProgress(100, "100%");
        callback.onSuccess();
    }
}
