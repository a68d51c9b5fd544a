/*
 * Receives chat SDK message events for WatchLiveFragment through the Hyphenate EMMessageListener
 * interface. Ordinary messages are logged and handed as a list to the fragment's static
 * receiveMessages. Command messages and read and delivery receipts are only logged, and
 * onMessageChanged does nothing unless $change is set. Each callback first reads the static
 * $change field and, when it is set, forwards the call with its arguments instead.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.LogUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class WatchLiveMessageListener implements EMMessageListener {
	public static transient volatile IncrementalChange $change;
	public final WatchLiveFragment fragment;

	public WatchLiveMessageListener(WatchLiveFragment fragment) {
		final IncrementalChange incrementalChange = $change;
		this.fragment = fragment;
		// Instant Run hook: a swapped-in version may take over construction
		if (incrementalChange != null) {
			final Object[] init$args = new Object[2];
			init$args[0] = init$args;
			init$args[1] = fragment;
			// Reading slot 1 back lets the dispatched init$args substitute a different fragment
			// before init$body runs.
			incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", init$args);
			fragment = (WatchLiveFragment) init$args[1];
			incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/WatchLiveMessageListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V",
					new Object[] { this, fragment });
		}
	}

	/**
	 * 消息接收回调
	 * @param messages	消息列表
	 */
	@Override
	public void onMessageReceived(final List<EMMessage> messages) {
		// The volatile field is copied once so that the null check and the dispatch see the same
		// value even if another thread changes it.
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("onMessageReceived.(Ljava/util/List;)V", new Object[] { this, messages });
		} else {
			LogUtils.d("onMessageReceived", "收到消息");
			// The whole batch goes to the fragment in a single call, so receiveMessages must
			// handle lists with several messages.
			WatchLiveFragment.receiveMessages(this.fragment, messages);
		}
	}

	@Override
	public void onCmdMessageReceived(final List<EMMessage> messages) {
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("onCmdMessageReceived.(Ljava/util/List;)V", new Object[] { this, messages });
		} else {
			// Command messages are logged here and never passed to receiveMessages.
			LogUtils.d("onCmdMessageReceived", "收到透传消息");
		}
	}

	@Override
	public void onMessageReadAckReceived(final List<EMMessage> messages) {
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("onMessageReadAckReceived.(Ljava/util/List;)V", new Object[] { this, messages });
		} else {
			// Read receipts are logged only; the fragment is not notified.
			LogUtils.d("onMessageReadAckReceived", "收到已读回执");
		}
	}

	@Override
	public void onMessageDeliveryAckReceived(final List<EMMessage> message) {
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("onMessageDeliveryAckReceived.(Ljava/util/List;)V", new Object[] { this, message });
		} else {
			// Delivery receipts are likewise only logged.
			LogUtils.d("onMessageDeliveryAckReceived", "收到已送达回执");
		}
	}

	@Override
	public void onMessageChanged(final EMMessage message, final Object change) {
		// With $change null, a changed message produces no log and no update in the fragment.
		final IncrementalChange incrementalChange = $change;
		if (incrementalChange != null) {
			incrementalChange._access$dispatch("onMessageChanged.(Lcom/hyphenate/chat/EMMessage;Ljava/lang/Object;)V",
					new Object[] { this, message, change });
		}
	}
}
