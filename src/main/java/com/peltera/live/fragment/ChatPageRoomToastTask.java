/*
 * Shows one fixed text as a short toast over the fragment's activity when run, so the toast can be
 * queued as a task and shown later. Like the listener, it hands run to a non-null $change hook
 * instead of showing anything.
 */
package com.peltera.live.fragment;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;

public class ChatPageRoomToastTask implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final MyEaseChatFragment fragment;
    public final String toastContent;


    public ChatPageRoomToastTask(MyEaseChatFragment fragment, String toastContent) {
        IncrementalChange incrementalChange = $change;
        this.fragment = fragment;
        this.toastContent = toastContent;

        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageRoomToastTask;Lcom/peltera/live/fragment/MyEaseChatFragment;Ljava/lang/String;)V", new Object[]{this, fragment, toastContent});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            // This return keeps the toast from also being shown when the hook handles the call.
            return;
        }
        // The activity is fetched when the task runs, not when it is built.
        Toast.makeText(fragment.getActivity(), toastContent, Toast.LENGTH_SHORT).show();
    }

}
