/*
 * A TimerTask that, each time its timer fires, sends an empty message with what value 1 to the
 * fragment's mHandler, so the handling runs on that handler's looper thread rather than on the
 * timer thread. When the static $change field is set, it takes over both construction and run.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.TimerTask;

public class AttendanceTimerTask extends TimerTask {
	/**
	 * The field is static, so one value serves every instance; run reads it on each call.
	 */
	public static transient volatile IncrementalChange $change;
	public final WatchLiveFragment fragment;

	public AttendanceTimerTask(WatchLiveFragment fragment) {
		final IncrementalChange incrementalChange = $change;
		this.fragment = fragment;
		// Instant Run hook: a swapped-in version may take over construction
		if (incrementalChange != null) {
			final Object[] init$args = new Object[2];
			init$args[0] = init$args;
			init$args[1] = fragment;
			incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", init$args);
			fragment = (WatchLiveFragment) init$args[1];
			incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/AttendanceTimerTask;Lcom/peltera/live/fragment/WatchLiveFragment;)V",
					new Object[] { this, fragment });
		}
	}

	@Override
	public void run() {
		// Reading the volatile field once makes the null check and the dispatch use the same
		// value.
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("run.()V", new Object[] { this });
		} else {
			this.fragment.mHandler.sendEmptyMessage(1);
		}
	}
}
