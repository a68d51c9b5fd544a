/*
 * Runnable built from a group listener and a group id. When run, it leaves the chat if that group
 * is the conversation the fragment has open: it shows the you_are_group toast and finishes the
 * fragment's activity.
 */
package com.peltera.live.fragment;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.R;

public class ChatPageGroupRemovedTask implements Runnable {
    public static transient volatile IncrementalChange $change;

    public final MyEaseChatFragment.GroupListener groupListener;
    public final String groupId;

    public ChatPageGroupRemovedTask(MyEaseChatFragment.GroupListener groupListener, String groupId) {
        IncrementalChange incrementalChange = $change;
        this.groupListener = groupListener;
        this.groupId = groupId;

        // After the fields are set, an installed patch runs its own constructor body as well.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageGroupRemovedTask;Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener;Ljava/lang/String;)V", new Object[]{this, groupListener, groupId});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // Only an exact match with the fragment's toChatUsername acts; ids of other groups do
        // nothing.
        if (groupListener.fragment.toChatUsername.equals(groupId)) {
            Toast.makeText(groupListener.fragment.getActivity(), R.string.you_are_group, Toast.LENGTH_SHORT)
                .show();
            groupListener.fragment.getActivity().finish();
        }
    }
}
