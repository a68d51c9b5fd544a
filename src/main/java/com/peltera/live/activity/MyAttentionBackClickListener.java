/*
 * Closes MyAttentionActivity when the view it is attached to is clicked, by calling finish on the
 * activity given to the constructor. The constructor and onClick each read the static $change
 * first. While it is null, the plain body runs. Otherwise the call goes to
 * $change._access$dispatch with a signature string and the arguments. access$super and the private
 * super$ helpers let that dispatch path reach Object's own toString, equals, hashCode, wait,
 * notify, clone and finalize on an instance.
 */
package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 返回，关闭页面
 */
public class MyAttentionBackClickListener implements View.OnClickListener {
	
	/**
	 * Each method reads this into a local once. Because it is volatile, a value set on another
	 * thread is seen at that thread's next read.
	 */
	public transient static volatile IncrementalChange $change;
	public final MyAttentionActivity activity;
	
	
	/**
	 * activity is stored before init$args runs, so an activity swapped into args[1] reaches only
	 * init$body, not the field.
	 */
	public MyAttentionBackClickListener(MyAttentionActivity activity) {
		IncrementalChange change = $change;
		this.activity = activity;
		if(change != null) {
			Object[] args = new Object[2];
			args[0] = args;
			args[1] = activity;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyAttentionActivity;)Ljava/lang/Object;", args);
			activity = (MyAttentionActivity) args[1];
		}
		if(change != null)
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionBackClickListener;Lcom/peltera/live/activity/MyAttentionActivity;)V", new Object[] {
				this, activity
			});
	}
	
	@Override
	public void onClick(View view) {
		// The local copy makes the null check and the dispatch use the same value, even if $change
		// is replaced during the call.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {
				this, view
			});
		} else {
			// Only the activity passed to the constructor is finished. The clicked view is not
			// used.
			activity.finish();
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionBackClickListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			// Cases are picked by the hash of methodSignature alone, so the string itself is never
			// compared. A signature whose hash matches no case falls to the default branch.
			switch (methodSignature.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					// The arguments arrive boxed, so casting to Number accepts any numeric wrapper
					// for the timeout and the nanos.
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
						// The int is boxed because result is typed as Object.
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
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionBackClickListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Checked exceptions from wait, finalize and clone pass through rethrow$ as the same
			// objects, not wrapped.
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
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
