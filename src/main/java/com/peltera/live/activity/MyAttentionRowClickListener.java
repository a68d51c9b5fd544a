/*
 * Opens the user dialog for a tapped row of the attention list. onItemClick converts the adapter
 * position to a row index. It then calls MyAttentionActivity.showUserDialog on the activity held
 * by the MyAttentionPageResultListener this listener was built with. While $change is set,
 * construction and onItemClick forward to its _access$dispatch instead.
 */
package com.peltera.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Row click listener. MyAttentionPageResultListener installs it only when page 1 builds a new adapter. It
 * reaches the activity through resultListener.activity.
 */
public class MyAttentionRowClickListener implements AdapterView.OnItemClickListener{
	
	public transient static volatile IncrementalChange $change;
	/**
	 * The activity is read from this on every click.
	 */
	public final MyAttentionPageResultListener resultListener;
	
	
	/**
	 * resultListener is assigned before init$args runs. A replacement returned in args[1] only reaches
	 * init$body.
	 */
	public MyAttentionRowClickListener(MyAttentionPageResultListener resultListener) {
		IncrementalChange change = $change;
		this.resultListener = resultListener;
		if(change != null) {
			Object[] args = new Object[2];
			args[0] = args;
			args[1] = resultListener;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyAttentionPageResultListener;)Ljava/lang/Object;", args);
			resultListener = (MyAttentionPageResultListener) args[1];
		}
		if(change != null)
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionRowClickListener;Lcom/peltera/live/activity/MyAttentionPageResultListener;)V", new Object[] {
				this, resultListener
			});
	}
	
	/**
	 * position counts the header row. A tap on position 1 opens row 0, and a tap on the header
	 * itself passes -1 to showUserDialog.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A single read, so the null check and the dispatch see the same value.
		IncrementalChange change = $change;
		if(change != null) {
			// position and id are boxed as Integer and Long so they fit the Object array.
			change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] {
				this, parent, view, Integer.valueOf(position), Long.valueOf(id)
			});
		} else {
			// The list's header takes position 0, so row position is item position - 1.
			MyAttentionActivity.showUserDialog(resultListener.activity, position - 1);
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionRowClickListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			// Cases are chosen by the hash of the signature only. An unknown hash ends in
			// InstantReloadException with the signature and this class.
			switch (methodSignature.hashCode()) {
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
				case 1403628309:
					{
						int hashCode = instance.super$hashCode();
						// Boxed because result is an Object.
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
					// The class is not Cloneable, so Object.clone throws
					// CloneNotSupportedException, which the catch below rethrows.
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionRowClickListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Checked exceptions from wait, finalize and clone leave as the same objects.
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The erased cast throws the original Throwable. The RuntimeException return only lets
		// callers write throw rethrow$(...).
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
