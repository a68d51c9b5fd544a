/*
 * Callback for a chat-room join made on the chat fragment's behalf. Both outcomes hand UI work to
 * the activity's UI thread through runOnUiThread: success passes on the joined room, and failure
 * also finishes the activity.
 */
package com.peltera.live.fragment;

import android.app.ProgressDialog;

import com.android.tools.fd.runtime.IncrementalChange;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.util.EMLog;

/**
 * under chatroom mode, join the room
 */
public class ChatPageRoomJoinCallback implements EMValueCallBack<EMChatRoom> {
    public static transient volatile IncrementalChange $change;
    public final MyEaseChatFragment fragment;
    /**
     * Progress dialog handed in by the fragment; it is kept here so the tasks posted below, which
     * receive this callback, can reach it.
     */
    public final ProgressDialog pd;

    public ChatPageRoomJoinCallback(MyEaseChatFragment fragment, ProgressDialog pd) {
        IncrementalChange incrementalChange = $change;
        this.fragment = fragment;
        this.pd = pd;

        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageRoomJoinCallback;Lcom/peltera/live/fragment/MyEaseChatFragment;Landroid/app/ProgressDialog;)V", new Object[]{this, fragment, pd});
        }

    }

    @Override
    public void onSuccess(EMChatRoom value) {
        // A patch's onSuccess replaces this whole body.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onSuccess.(Lcom/hyphenate/chat/EMChatRoom;)V", new Object[]{this, value});
            return;
        }
        // Dismissal and setup run on the UI thread in ChatPageRoomJoinedTask: the room's title and
        // change listener, then the conversation before the message list.
        fragment.getActivity().runOnUiThread(new ChatPageRoomJoinedTask(this, value));
    }

    public void onError(final int error, String errorMsg) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onError.(ILjava/lang/String;)V", new Object[]{this, new Integer(error), errorMsg});
            return;
        }
        // Only the error code is logged; errorMsg is not used.
        EMLog.d("EaseChatFragment", "join room failure : " + error);
        fragment.getActivity().runOnUiThread(new ChatPageRoomJoinFailedTask(this));
        // finish is called right after posting, on the callback's thread, without waiting for the
        // failure task to run.
        fragment.getActivity().finish();
    }
}
