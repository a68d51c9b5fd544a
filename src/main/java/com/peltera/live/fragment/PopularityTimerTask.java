/*
 * A TimerTask that, on each run, posts empty message 1 to the fragment's mHandler, leaving what
 * that message does to the handler.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.TimerTask;

public class PopularityTimerTask extends TimerTask {
    public static transient volatile IncrementalChange $change;
    private final LiveFragment fragment;

    public PopularityTimerTask(final LiveFragment liveFragment) {
        IncrementalChange incrementalChange = $change;
        fragment = liveFragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/PopularityTimerTask;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});

        }
    }

    /**
     * 定时向 Handler 发送消息 1
     */
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }

        // The message carries no data beyond its code of 1, and sendEmptyMessage only queues it,
        // so run returns at once.
        fragment.mHandler.sendEmptyMessage(1);
    }
}
