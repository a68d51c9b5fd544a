/*
 * Drives paging for GongXianActivity's pull-to-refresh list. The activity keeps the page state,
 * read through getPage and getPageTotal and advanced by nextPage, and it also owns the list view
 * this listener ends the indicator on. A pull down requests page 1 and closes the indicator right
 * away. A pull up first calls nextPage, then either requests the page getPage now reports or shows
 * a tip and closes the indicator. Each callback, and the constructor, forwards to _access$dispatch
 * when the static $change is non-null, skipping its local body.
 */
package com.peltera.live.activity;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.utils.TipstUtils;

public class GongXianRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Copied into a local at the top of each method. Null means the local body runs.
	 */
	public static transient volatile IncrementalChange $change;
	public final GongXianActivity activity;

	public GongXianRefreshListener(GongXianActivity activity) {
		IncrementalChange change = $change;
		// Stored before the dispatch check, so a dispatched constructor body sees the activity.
		this.activity = activity;
		if (change != null) {
			change
					._access$dispatch(
							"init$body.(Lcom/peltera/live/activity/GongXianRefreshListener;Lcom/peltera/live/activity/GongXianActivity;)V",
							new Object[] { this, activity });
			return;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch(
					"onPullDownToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V",
					new Object[] { this, refreshView });
			return;
		}
		// Asks getData for 1 and ends the pull indicator at once, without waiting for the
		// response.
		GongXianActivity.getData(this.activity, 1);
		// Since the request above is not awaited, the indicator closes whether or not the response
		// has come back.
		GongXianActivity.getLvGongxian(this.activity).onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch(
					"onPullUpToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V",
					new Object[] { this, refreshView });
			return;
		}
		// The check and the call below see getPage as it is after nextPage has run.
		GongXianActivity.nextPage(this.activity);
		// Loads again only while getPage is at most getPageTotal. Past that, it shows the
		// end-of-list tip instead.
		if (GongXianActivity.getPageTotal(this.activity) >= GongXianActivity.getPage(this.activity)) {
			// Example: when getPageTotal returns 3, a getPage of 3 requests page 3 here, while a
			// getPage of 4 skips this branch.
			GongXianActivity.getData(this.activity, GongXianActivity.getPage(this.activity));
			// Returns without calling onRefreshComplete. The response handler calls it when the
			// reply arrives.
			return;
		}
		TipstUtils.show("嗨~别拉了，都已经见底了");
		// No request was made on this path, so the indicator has to be closed here directly.
		GongXianActivity.getLvGongxian(this.activity).onRefreshComplete();
	}

	// Lets hot-swapped code call the Object methods of this instance.
	public static Object access$super(GongXianRefreshListener instance, String methodKey, Object... args) {
		try {
			Object result;
			// Only the hash of methodKey is compared. Void methods give null, and int and boolean
			// results are boxed.
			switch (methodKey.hashCode()) {
			case -2128160755:
				result = instance.super$toString();
				break;
			case -1600833221:
				instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
				result = null;
				break;
			case -1554832987:
				instance.super$finalize();
				result = null;
				break;
			case -1166127280:
				instance.super$notify();
				result = null;
				break;
			case -1021472056:
				instance.super$wait(((Number) args[0]).longValue());
				result = null;
				break;
			case -712101345:
				instance.super$notifyAll();
				result = null;
				break;
			case 201261558:
				result = instance.super$getClass();
				break;
			case 244142972:
				instance.super$wait();
				result = null;
				break;
			case 1403628309: {
				int hashCode = instance.super$hashCode();
				result = new Integer(hashCode);
				break;
			}
			case 1814730534: {
				boolean equals = instance.super$equals(args[0]);
				result = new Boolean(equals);
				break;
			}
			case 2025021518:
				result = instance.super$clone();
				break;
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						methodKey, Integer.valueOf(methodKey.hashCode()), "com/peltera/live/activity/GongXianRefreshListener"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Throws thrown unchanged through the unchecked cast, checked exceptions included, and never
	 * returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private String super$toString() {
		return super.toString();
	}

	private void super$wait(long timeout, int nanos) throws InterruptedException {
		super.wait(timeout, nanos);
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$notify() {
		super.notify();
	}

	private void super$wait(long timeout) throws InterruptedException {
		super.wait(timeout);
	}

	private void super$notifyAll() {
		super.notifyAll();
	}

	private Class super$getClass() {
		return super.getClass();
	}

	private void super$wait() throws InterruptedException {
		super.wait();
	}

	private int super$hashCode() {
		return super.hashCode();
	}

	private boolean super$equals(Object other) {
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
