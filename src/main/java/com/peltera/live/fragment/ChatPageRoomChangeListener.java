/*
 * Reacts to chat-room events from the EMClient SDK on behalf of one chat fragment. It shows a
 * toast for joins, exits and kicks, and it closes the fragment's activity when the open room is
 * destroyed or the current user is kicked from it. Each method first reads the static $change
 * hook. When the hook is non-null, the call and its arguments go to the hook and the local body is
 * skipped. Joins and exits are reported for any room id, but destroy and kick act only when the id
 * equals the fragment's toChatUsername.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.chat.EMClient;

/**
 * chat room change listener
 */
public class ChatPageRoomChangeListener implements EMChatRoomChangeListener {
    /**
     * Shared by all instances and read once into a local at the start of each method, so one call
     * sees a single value throughout.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Supplies the room id to compare against, the toast helper and the activity that gets
     * finished.
     */
    public final MyEaseChatFragment fragment;

    public ChatPageRoomChangeListener(MyEaseChatFragment fragment) {
        IncrementalChange incrementalChange = $change;
        // The field is assigned before the hook check, so it is set even when the constructor body
        // is handed to the hook.
        this.fragment = fragment;

        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageRoomChangeListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", new Object[]{this, fragment});
        }
    }

    public void onChatRoomDestroyed(String roomId, String roomName) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onChatRoomDestroyed.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, roomId, roomName});
        } else {
            // Events for any other destroyed room are ignored, and roomId itself must be non-null
            // because equals is called on it.
            if (roomId.equals(fragment.toChatUsername)) {
                fragment.showChatroomToast(" room : " + roomId + " with room name : " + roomName + " was destroyed");
                // The toast is requested first and the screen is closed right after, so the user
                // sees why the chat ended.
                fragment.getActivity().finish();
            }
        }
    }

    public void onMemberJoined(String roomId, String participant) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onMemberJoined.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, roomId, participant});
        } else {
            // There is no room-id check here, so a join in any room is shown on this screen.
            fragment.showChatroomToast("member : " + participant + " join the room : " + roomId);
        }
    }

    public void onMemberExited(String roomId, String roomName, String participant) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onMemberExited.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, roomId, roomName, participant});
        } else {
            // Unlike the destroy and kick handlers, this one does not filter by room, so every
            // exit is reported.
            fragment.showChatroomToast("member : " + participant + " leave the room : " + roomId + " room name : " + roomName);
        }
    }

    public void onMemberKicked(String roomId, String roomName, String participant) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onMemberKicked.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, roomId, roomName, participant});
        } else {
            if (roomId.equals(fragment.toChatUsername)) {
                String curUser = EMClient.getInstance().getCurrentUser();
                // For example, if the logged-in user is "alice" and "alice" is kicked, the room is
                // left and the screen closes with no toast; any other participant only gets a
                // toast.
                if (curUser.equals(participant)) {
                    // The SDK is told to leave the room before the activity finishes, so the
                    // client leaves the room as well as closing the screen.
                    EMClient.getInstance().chatroomManager().leaveChatRoom(fragment.toChatUsername);
                    fragment.getActivity().finish();
                } else {
                    fragment.showChatroomToast("member : " + participant + " was kicked from the room : " + roomId + " room name : " + roomName);
                }
            }
        }
    }
}
