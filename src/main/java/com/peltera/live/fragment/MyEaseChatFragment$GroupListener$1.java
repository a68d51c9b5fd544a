package com.peltera.live.fragment;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.R;

/**
 * Closes the chat screen when the given group is the one open in the enclosing fragment.
 */
public class MyEaseChatFragment$GroupListener$1 implements Runnable {
    public static transient volatile IncrementalChange $change;

    public final MyEaseChatFragment.GroupListener groupListener;
    public final String groupId;

    public MyEaseChatFragment$GroupListener$1(MyEaseChatFragment.GroupListener groupListener, String groupId) {
        IncrementalChange localIncrementalChange = $change;
        this.groupListener = groupListener;
        this.groupId = groupId;

        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener$1;Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener;Ljava/lang/String;)V", new Object[]{this, groupListener, groupId});
        }
    }

    @Override
    public void run() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // Only a match with toChatUsername shows the notice and finishes. Any other group id does
        // nothing. toChatUsername must not be null.
        if (groupListener.this$0.toChatUsername.equals(groupId)) {
            Toast.makeText(groupListener.this$0.getActivity(), R.string.you_are_group, Toast.LENGTH_SHORT)
                .show();
            // The toast is shown before finish, so it stays on screen after the activity closes.
            groupListener.this$0.getActivity().finish();
        }
    }
}
