/*
 * Turns a tap on a list row into a user dialog in GongXianActivity. It reaches the activity
 * through the GongXianPageResultListener it was built with, not through a field of its own. The
 * constructor and onItemClick first read the static $change. If an IncrementalChange is installed,
 * they forward the call under a method key, and onItemClick boxes position and id into Integer and
 * Long. Otherwise onItemClick calls showUserDialog with the position shifted down by one. For
 * example, a tap at list position 3 asks for user dialog 2, and a tap on the header at position 0
 * passes -1.
 */
package com.peltera.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GongXianItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Copied into a local at the start of each method. Null means no change is installed and the
	 * local body runs.
	 */
	public static transient volatile IncrementalChange $change;
	/**
	 * Points at the result listener, so the activity is reached through resultListener.activity.
	 */
	public final GongXianPageResultListener resultListener;

	public GongXianItemClickListener(GongXianPageResultListener resultListener) {
		IncrementalChange change = $change;
		// Stored before the dispatch check, so a dispatched constructor body already sees
		// resultListener.
		this.resultListener = resultListener;
		if (change != null) {
			change
					._access$dispatch(
							"init$body.(Lcom/peltera/live/activity/GongXianItemClickListener;Lcom/peltera/live/activity/GongXianPageResultListener;)V",
							new Object[] { this, resultListener });
			return;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IncrementalChange change = $change;
		// The primitive position and id must be boxed because _access$dispatch takes an Object
		// array.
		if (change != null) {
			change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V",
					new Object[] { this, parent, view, new Integer(position),
							new Long(id) });
			return;
		}
		// The list's header takes position 0, so row position is item position - 1. The row id
		// is not used.
		GongXianActivity.showUserDialog(this.resultListener.activity, position - 1);
	}

	// Lets hot-swapped code call the Object methods of this instance.
	public static Object access$super(GongXianItemClickListener instance, String methodKey, Object... args) {
		try {
			Object result;
			// Only methodKey's hash selects a case. Each case yields a result, boxing ints and
			// booleans, or null for void methods.
			switch (methodKey.hashCode()) {
			case -2128160755:
				result = instance.super$toString();
				break;
			case -1600833221:
				// args must carry Numbers at index 0 and 1. Otherwise the call throws, and the
				// catch passes it on unchanged.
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
			// Any other hash throws InstantReloadException, naming the key, its hash and this
			// class.
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						methodKey, Integer.valueOf(methodKey.hashCode()), "com/peltera/live/activity/GongXianItemClickListener"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * Throws thrown as is through the unchecked cast, so checked exceptions are not wrapped. The
	 * method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Each super$ wrapper calls Object's implementation directly for access$super.
	 */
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
