/*
 * A SendHttp callback that WatchLiveFragment uses for one of its requests, holding the fragment
 * and receiving the response body as a string. handleResult acts only when the static $change is
 * set, forwarding this object and the result to it.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.SendHttp;

public class EnterLiveResultListener implements SendHttp.ResultListener {
	public static transient volatile IncrementalChange $change;
	public final WatchLiveFragment fragment;

	public EnterLiveResultListener(WatchLiveFragment fragment) {
		final IncrementalChange incrementalChange = $change;
		// The field is stored before the hook check, so the dispatched init$body receives an
		// object whose fragment is already set.
		this.fragment = fragment;
		// Instant Run hook: a swapped-in version may take over construction
		if (incrementalChange != null) {
			final Object[] init$args = new Object[2];
			init$args[0] = init$args;
			init$args[1] = fragment;
			// The dispatched init$args may rewrite slots of the array, so the argument is read
			// back from slot 1 before the body call.
			incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", init$args);
			fragment = (WatchLiveFragment) init$args[1];
			incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/EnterLiveResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V",
					new Object[] { this, fragment });
		}
	}

	@Override
	public void handleResult(final String result) {
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] { this, result });
		}
	}
}
