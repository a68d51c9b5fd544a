/*
 * Closes GongXianActivity when the view it is attached to is clicked. The constructor stores the
 * activity, and onClick calls finish on it. Both first check the static $change: when an
 * IncrementalChange is present, the call and its arguments go to _access$dispatch under a method
 * key, and the local body is skipped. access$super lets outside code run the Object methods of an
 * instance by key, through the super$ wrappers, with rethrow$ letting exceptions through as they
 * are.
 */
package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GongXianBackClickListener implements View.OnClickListener {
	/**
	 * Copied into a local at the top of each method so the null check and the dispatch use the
	 * same value. Null means no change is installed.
	 */
	public static transient volatile IncrementalChange $change;
	public final GongXianActivity activity;

	public GongXianBackClickListener(GongXianActivity activity) {
		IncrementalChange change = $change;
		// Set before dispatching, so a replacement constructor body sees the activity already
		// stored.
		this.activity = activity;
		if (change != null) {
			change
					._access$dispatch(
							"init$body.(Lcom/peltera/live/activity/GongXianBackClickListener;Lcom/peltera/live/activity/GongXianActivity;)V",
							new Object[] { this, activity });
			return;
		}
	}

	@Override
	public void onClick(View view) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
			return;
		}
		// Reached only when no change is installed, because the dispatch branch returns first.
		this.activity.finish();
	}

	// Lets hot-swapped code call the Object methods of this instance.
	public static Object access$super(GongXianBackClickListener instance, String methodKey, Object... args) {
		try {
			Object result;
			// The switch matches methodKey by hash alone. Void methods yield null, and int or
			// boolean results are boxed.
			switch (methodKey.hashCode()) {
			case -2128160755:
				result = instance.super$toString();
				break;
			case -1600833221:
				// A short or mistyped args array throws here, and the catch rethrows it unchanged.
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
						methodKey, Integer.valueOf(methodKey.hashCode()), "com/peltera/live/activity/GongXianBackClickListener"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Throws thrown as is, checked or not, through the unchecked cast. The declared return type
	 * exists only so callers can write throw in front of the call.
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
