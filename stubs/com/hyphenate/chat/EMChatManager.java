// Stand-in for the Hyphenate chat SDK: the logged-in user's conversations on the in-memory cloud,
// sending, and this device's message and conversation listeners (called on the thread that sends).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /** Sends as the logged-in user; fails (status FAIL) when no one is logged in, and while the
     * connection is lost, when the message stays failed in the conversation to be sent again. */
    public void sendMessage(EMMessage message) {
        message.from = EMClient.getInstance().getCurrentUser();
        if (message.from == null) {
            message.status = EMMessage.Status.FAIL;
        } else if (!EMClient.getInstance().isConnected()) {
            EMChatCloud.fail(message);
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

    /** As the SDK does on start, holds only each conversation's last message in memory; older ones
     * come with loadMoreMsgFromDB. */
    public void loadAllConversations() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.unload();
        }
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
        EMConversation deleted = EMChatCloud.conversations(EMClient.getInstance().getCurrentUser()).remove(id);
        if (deleted != null) {
            deleted.clearAllMessages();
            conversationsChanged();
        }
        return deleted != null;
    }

    /** Copies the file that a remote url (a path or file: url on this machine) names to localFilePath,
     * a part at a time, telling the progress. As a download, the local file is made before the remote
     * one is read, so a failed one leaves what it got. */
    public void downloadFile(String remoteUrl, String localFilePath, Map<String, String> headers, EMCallBack callback) {
        File to = new File(localFilePath);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to); InputStream in = Files.newInputStream(path(remoteUrl))) {
            long size = Math.max(1, Files.size(path(remoteUrl)));
            long done = 0;
            byte[] part = new byte[8192];
            for (int n = in.read(part); n > 0; n = in.read(part)) {
                out.write(part, 0, n);
                done += n;
                callback.onProgress((int) Math.min(100, done * 100 / size), done + "/" + size);
            }
        } catch (Exception e) {
            callback.onError(EMError.GENERAL_ERROR, String.valueOf(e));
            return;
        }
        callback.onSuccess();
    }

    private static Path path(String url) {
        return url.startsWith("file:") ? Path.of(URI.create(url)) : Path.of(url);
    }
}
