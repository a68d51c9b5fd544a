// Stand-in for the Hyphenate chat SDK's cloud, in memory: every user's conversations and blacklist,
// and the chat rooms with their members. Its public methods play the other users and the server for
// a test or the start: another user sends or joins; this device's connection drops and comes back. Listeners on this device hear of it as they would from the real cloud.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatCloud {
    private static final Map<String, Map<String, EMConversation>> conversations = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> blacklists = new ConcurrentHashMap<>();
    private static final Map<String, EMChatRoom> rooms = new ConcurrentHashMap<>();

    private EMChatCloud() {
    }

    /** Another user sends the message (made with a create...SendMessage factory, to a user or a room). */
    public static void sendAs(String user, EMMessage message) {
        message.from = user;
        send(message);
    }

    /** Another user (or the logged-in one, through joinChatRoom) joins a room, made on its first join. */
    public static EMChatRoom joinAs(String user, String roomId) {
        EMChatRoom room = rooms.computeIfAbsent(roomId, EMChatRoom::new);
        if (room.members.add(user) && heardHere(room, user)) {
            for (EMChatRoomChangeListener listener : EMClient.getInstance().chatroomManager().listeners) {
                listener.onMemberJoined(roomId, user);
            }
        }
        return room;
    }

    /** The logged-in user leaves the room (leaveChatRoom); no one else on this device hears of it. */
    static void leave(String user, String roomId) {
        EMChatRoom room = rooms.get(roomId);
        if (room != null) {
            room.members.remove(user);
        }
    }

    /** This device's connection drops with the error (EMError); its listeners hear of it on another
     * thread, as from the real SDK, and this returns once they have. Until connect() or a login,
     * what this device sends fails. */
    public static void disconnect(int error) {
        Thread thread = new Thread(() -> EMClient.getInstance().disconnected(error));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** This device's connection comes back (after disconnect); its listeners hear of it. */
    public static void connect() {
        EMClient.getInstance().connected();
    }

    /** A message that could not be sent stays, failed, in its sender's conversation. */
    static void fail(EMMessage message) {
        message.status = EMMessage.Status.FAIL;
        store(message.from, message.to, message);
    }

    /** Stores the message with its sender and delivers a copy to each receiver that has not
     * blacklisted the sender; a command is only delivered, not stored. */
    static void send(EMMessage message) {
        boolean toRoom = message.getChatType() == EMMessage.ChatType.ChatRoom;
        EMChatRoom room = toRoom ? rooms.get(message.to) : null;
        Collection<String> receivers = toRoom ? (room == null ? Collections.emptySet() : room.members) : Collections.singleton(message.to);
        if (message.body instanceof EMFileMessageBody && ((EMFileMessageBody) message.body).remoteUrl == null) {
            ((EMFileMessageBody) message.body).remoteUrl = ((EMFileMessageBody) message.body).localUrl;
        }
        message.status = EMMessage.Status.SUCCESS;
        store(message.from, message.to, message);
        String me = EMClient.getInstance().getCurrentUser();
        List<EMMessage> arrived = new ArrayList<>();
        for (String receiver : receivers) {
            if (!receiver.equals(message.from) && !blacklist(receiver).contains(message.from)) {
                EMMessage copy = message.received();
                store(receiver, toRoom ? message.to : message.from, copy);
                if (receiver.equals(me)) {
                    arrived.add(copy);
                }
            }
        }
        if (!arrived.isEmpty()) {
            EMClient.getInstance().chatManager().received(arrived);
        }
    }

    private static void store(String user, String conversationId, EMMessage message) {
        if (message.getType() != EMMessage.Type.CMD) {
            EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.ChatRoom
                    ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
            conversations(user).computeIfAbsent(conversationId, id -> new EMConversation(id, type)).add(message);
        }
    }

    /** A user's conversations by id; an empty map that keeps nothing for no user. */
    static Map<String, EMConversation> conversations(String user) {
        return user == null ? new HashMap<>() : conversations.computeIfAbsent(user, u -> new ConcurrentHashMap<>());
    }

    static Set<String> blacklist(String user) {
        return blacklists.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
    }

    static EMChatRoom room(String roomId) {
        return rooms.get(roomId);
    }

    /** Whether this device hears of what another member does in the room: the logged-in user is in it. */
    private static boolean heardHere(EMChatRoom room, String user) {
        String me = EMClient.getInstance().getCurrentUser();
        return me != null && room.members.contains(me) && !user.equals(me);
    }
}
