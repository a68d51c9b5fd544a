/*
 * Dismisses a Dialog when the view it is attached to is clicked, keeping both the activity and the
 * dialog it was built with. Every method first reads the static $change. When an IncrementalChange
 * is installed, it forwards the call with a method key and its arguments to _access$dispatch, and
 * returns without running the local body. access$super gives outside code the Object methods of an
 * instance, chosen by a string key and run through the super$ wrappers, while rethrow$ lets any
 * exception leave without being wrapped.
 */
package com.peltera.live.activity;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GongXianDialogCloseClickListener implements View.OnClickListener {
	/**
	 * Read into a local once per call. Null means each method runs its own body.
	 */
	public static transient volatile IncrementalChange $change;
	public final GongXianActivity activity;
	public final Dialog dialog;

	public GongXianDialogCloseClickListener(GongXianActivity activity, Dialog dialog) {
		IncrementalChange change = $change;
		// Both fields are assigned before the dispatch check, so a dispatched constructor body
		// sees them already set.
		this.activity = activity;
		this.dialog = dialog;
		if (change != null) {
			change
					._access$dispatch(
							"init$body.(Lcom/peltera/live/activity/GongXianDialogCloseClickListener;Lcom/peltera/live/activity/GongXianActivity;Landroid/app/Dialog;)V",
							new Object[] { this, activity, dialog });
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
		// Dismisses only the dialog given at construction. The activity is left as it is.
		this.dialog.dismiss();
	}

	// Lets hot-swapped code call the Object methods of this instance.
	public static Object access$super(GongXianDialogCloseClickListener instance, String methodKey, Object... args) {
		try {
			Object result;
			// Cases are chosen by methodKey's hash only. Void methods give null, and hashCode and
			// equals results come back boxed.
			switch (methodKey.hashCode()) {
			case -2128160755:
				result = instance.super$toString();
				break;
			case -1600833221:
				// Index 0 and 1 of args must be Numbers. Anything else throws, and the catch
				// passes it on unchanged.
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
			// An unmatched hash raises InstantReloadException naming the key, its hash and this
			// class.
			default:
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						methodKey, Integer.valueOf(methodKey.hashCode()), "com/peltera/live/activity/GongXianDialogCloseClickListener"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	/**
	 * The cast to T lets checked exceptions pass unwrapped. The RuntimeException return type only
	 * serves the throw rethrow$(...) form, since the method never returns.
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
