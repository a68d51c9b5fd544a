package com.peltera.live.fragment;

import android.app.ProgressDialog;

import com.android.tools.fd.runtime.IncrementalChange;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.util.EMLog;

/**
 * under chatroom mode, join the room
 */
public class MyEaseChatFragment$7 implements EMValueCallBack<EMChatRoom> {
    public static transient volatile IncrementalChange $change;
    public final MyEaseChatFragment fragment;
    public final ProgressDialog pd;
    // The names its runnables MyEaseChatFragment$7$1 and $7$2 reach the fragment and dialog by.
    public final MyEaseChatFragment this$0;
    public final ProgressDialog val$pd;

    public MyEaseChatFragment$7(MyEaseChatFragment fragment, ProgressDialog pd) {
        IncrementalChange localIncrementalChange = $change;
        this.fragment = fragment;
        this.pd = pd;
        this.this$0 = fragment;
        this.val$pd = pd;

        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/MyEaseChatFragment$7;Lcom/peltera/live/fragment/MyEaseChatFragment;Landroid/app/ProgressDialog;)V", new Object[]{this, fragment, pd});
        }

    }

    @Override
    public void onSuccess(EMChatRoom value) {
        IncrementalChange localIncrementalChange = $change;
        // When $change is set, the call goes to it with this instance and the body below does not
        // run.
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("onSuccess.(Lcom/hyphenate/chat/EMChatRoom;)V", new Object[]{this, value});
            return;
        }
        // Dismissal and setup run on the UI thread in MyEaseChatFragment$7$1: the room's title and
        // change listener, then the conversation before the message list.
        fragment.getActivity().runOnUiThread(new MyEaseChatFragment$7$1(this, value));
    }

    public void onError(final int error, String errorMsg) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("onError.(ILjava/lang/String;)V", new Object[]{this, new Integer(error), errorMsg});
            return;
        }
        // Only the dismissal is posted to the UI thread. The activity is finished right after
        // posting, without waiting for the dismissal to run.
        EMLog.d("EaseChatFragment", "join room failure : " + error);
        fragment.getActivity().runOnUiThread(new MyEaseChatFragment$7$2(this));
        fragment.getActivity().finish();
    }
}
