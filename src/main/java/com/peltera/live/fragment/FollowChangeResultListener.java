/*
 * Handles the response to a follow or unfollow request made from WatchLiveFragment. A non-empty
 * response sets the fragment's fan flag to the opposite of the state captured when the listener
 * was built, then labels two buttons to match: the one passed in and the fragment's attention
 * button. The new flag comes from that captured state, not from the fragment's value when the
 * response arrives.
 */
package com.peltera.live.fragment;

import android.widget.Button;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.SendHttp;

public class FollowChangeResultListener implements SendHttp.ResultListener {
	public static transient volatile IncrementalChange $change;
	public final WatchLiveFragment fragment;
	/**
	 * Fan state at request time; it must not be null, because handleResult negates it by unboxing.
	 */
	public final Boolean is;
	/**
	 * The button that triggered the request; it is relabelled together with the fragment's
	 * attention button.
	 */
	public final Button btn;

	public FollowChangeResultListener(WatchLiveFragment fragment, Boolean is, Button btn) {
		final IncrementalChange incrementalChange = $change;
		this.fragment = fragment;
		this.is = is;
		this.btn = btn;
		// Instant Run hook: a swapped-in version may take over construction
		if (incrementalChange != null) {
			final Object[] init$args = new Object[4];
			init$args[0] = init$args;
			init$args[1] = fragment;
			init$args[2] = is;
			init$args[3] = btn;
			incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;Ljava/lang/Boolean;Landroid/widget/Button;)Ljava/lang/Object;", init$args);
			fragment = (WatchLiveFragment) init$args[1];
			is = (Boolean) init$args[2];
			btn = (Button) init$args[3];
			incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/FollowChangeResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;Ljava/lang/Boolean;Landroid/widget/Button;)V",
					new Object[] { this, fragment, is, btn });
		}
	}

	/**
	 * 关注
	 * @param result
	 */
	@Override
	public void handleResult(final String result) {
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] { this, result });
		} else if (result != null && !result.isEmpty()) {
			// Example: if is is true (already a fan), a non-empty response stores false, so both
			// buttons read 关注.
			WatchLiveFragment.setIsfans(this.fragment, !this.is);
			if (WatchLiveFragment.getIsfans(this.fragment)) {
				this.btn.setText("已关注");
				WatchLiveFragment.getAttentionButton(this.fragment).setText("已关注");
			} else {
				this.btn.setText("关注");
				WatchLiveFragment.getAttentionButton(this.fragment).setText("关注");
			}
		}
	}
}
