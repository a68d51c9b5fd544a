/*
 * Dismisses the Dialog given to the constructor when the view it is attached to is clicked. The
 * activity is stored next to it, but the click path reads only the dialog. Construction and
 * onClick check the static $change first and forward to its _access$dispatch when it is set.
 * access$super and the super$ helpers let that path call Object's own methods on an instance.
 */
package com.peltera.live.activity;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

//关闭对话框
public class MyAttentionDialogCloseListener implements View.OnClickListener {
	
	public transient static volatile IncrementalChange $change;
	/**
	 * Stored with the dialog. onClick does not read it.
	 */
	public final MyAttentionActivity activity;
	public final Dialog dialog;
	
	
	/**
	 * Both fields are assigned from the original arguments before init$args runs. Values that
	 * init$args leaves in args[1] and args[2] reach only init$body.
	 */
	public MyAttentionDialogCloseListener(MyAttentionActivity activity, Dialog dialog) {
		IncrementalChange change = $change;
		this.activity = activity;
		this.dialog = dialog;
		if(change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = activity;
			args[2] = dialog;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyAttentionActivity;Landroid/app/Dialog;)Ljava/lang/Object;", args);
			activity = (MyAttentionActivity) args[1];
			dialog = (Dialog) args[2];
		}
		if(change != null)
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionDialogCloseListener;Lcom/peltera/live/activity/MyAttentionActivity;Landroid/app/Dialog;)V", new Object[] {
				this, activity, dialog
			});
	}
	
	@Override
	public void onClick(View view) {
		// A single read of the volatile field, so the branch taken matches the value checked.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {
				this, view
			});
		} else {
			// The clicked view is not consulted, so the same listener closes its dialog from any
			// view it is attached to.
			dialog.dismiss();
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionDialogCloseListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			// The hash of methodSignature chooses the case. The string is not compared, and an
			// unknown hash ends in InstantReloadException.
			switch (methodSignature.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					// The timeout and the nanos arrive boxed in args and are unboxed through
					// Number.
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
				case 1403628309:
					{
						int hashCode = instance.super$hashCode();
						// Boxed so it fits the Object result.
						result = new Integer(hashCode);
						break;
					}
				case 1814730534:
					{
						boolean equals = instance.super$equals(args[0]);
						result = new Boolean(equals);
						break;
					}
				case 2025021518:
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionDialogCloseListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// InterruptedException, CloneNotSupportedException and the Throwable from finalize all
			// leave through rethrow$ without wrapping.
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// T is erased, so the cast does nothing at run time and the same Throwable is thrown.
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
