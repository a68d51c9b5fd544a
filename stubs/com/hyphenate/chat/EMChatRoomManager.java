// Stand-in for the Hyphenate chat SDK: chat rooms on the in-memory cloud for the logged-in user, and
// this device's chat room listeners (called on the thread where the change happens).
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** Joins the room, which is made on its first join. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(EMError.GENERAL_ERROR, "not logged in");
        } else {
            callback.onSuccess(EMChatCloud.joinAs(user, roomId));
        }
    }

    public void leaveChatRoom(String roomId) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user != null) {
            EMChatCloud.leave(user, roomId);
        }
    }

    public EMChatRoom getChatRoom(String roomId) {
        return EMChatCloud.room(roomId);
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
