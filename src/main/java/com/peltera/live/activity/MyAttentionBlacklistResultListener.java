/*
 * Applies the reply to a block or unblock request to the row that sent it. handleResult parses the
 * reply with org.json. Only when the success field is true does it flip the row's ishei flag and
 * relabel the clicked button to match. A false success leaves both unchanged. The row is reached
 * through clickListener, whose activity and index fields locate the entry, so no row data is
 * copied into this object. A JSONException is printed and otherwise ignored. While $change is set,
 * construction and handleResult forward to it.
 */
package com.peltera.live.activity;

import android.view.View;
import android.widget.Button;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;

//拉黑/取消拉黑的结果
public class MyAttentionBlacklistResultListener implements SendHttp.ResultListener{
	
	public transient static volatile IncrementalChange $change;
	/**
	 * Provides activity and index for looking up the row again when the reply comes back.
	 */
	public final MyAttentionBlacklistClickListener clickListener;
	/**
	 * This is the view clicked in MyAttentionBlacklistClickListener. It must be a Button, because a successful
	 * response casts it to set the label.
	 */
	public final View view;
	
	
	/**
	 * The fields take the original arguments before init$args runs. What init$args leaves in
	 * args[1] and args[2] is cast back and passed only to init$body.
	 */
	public MyAttentionBlacklistResultListener(MyAttentionBlacklistClickListener clickListener, View view) {
		IncrementalChange change = $change;
		this.clickListener = clickListener;
		this.view = view;
		if(change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = clickListener;
			args[2] = view;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyAttentionBlacklistClickListener;Landroid/view/View;)Ljava/lang/Object;", args);
			clickListener = (MyAttentionBlacklistClickListener) args[1];
			view = (View) args[2];
		}
		if(change != null)
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionBlacklistResultListener;Lcom/peltera/live/activity/MyAttentionBlacklistClickListener;Landroid/view/View;)V", new Object[] {
				this, clickListener, view
			});
	}
	
	@Override
	public void handleResult(String jsonResult) {
		// One read of the volatile field, so the check and the dispatch agree.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] {
				this, jsonResult
			});
		} else {
			try {
				// getBoolean throws JSONException when success is missing or not a boolean.
				// Malformed text throws it from the JSONObject constructor. Both land in the catch
				// below.
				if (new JSONObject(jsonResult).getBoolean("success")) {
					// The flag is flipped from the row's current ishei, read when the response
					// arrives. "N" becomes "Y" with the label 取消拉黑; any other value becomes "N"
					// with the label 拉黑. The row is looked up again through clickListener.index, so the
					// index must still be in range.
					if (MyAttentionActivity.getAttentionList(clickListener.activity).get(clickListener.index).getIshei().equals("N")) {
						// Each branch looks the list up again through the activity, so it changes
						// whichever entry is at index when the reply arrives.
						MyAttentionActivity.getAttentionList(clickListener.activity).get(clickListener.index).setIshei("Y");
						((Button) view).setText("取消拉黑");
					}else {
						MyAttentionActivity.getAttentionList(clickListener.activity).get(clickListener.index).setIshei("N");
						((Button) view).setText("拉黑");
					}
				}
			} catch (JSONException e) {
				// The failure is only logged. The flag and the button label stay as they were.
				e.printStackTrace();
			}
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionBlacklistResultListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			switch (methodSignature.hashCode()) {
				// Routing is by hash code only. Each case calls a super$ helper that invokes
				// Object's version of the method.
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
					result = instance.super$clone();
					break;
				default:
					// Unmatched hashes are reported with the signature, its hash and this class's
					// path, which helps trace a mismatched dispatch.
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionBlacklistResultListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so any Throwable, checked or not, leaves here as the
		// same object.
		throw (T) thrown;
	}
	
	private String super$toString() {
		return super.toString();
	}
	
	private void super$wait(long timeout, int nanos) throws InterruptedException {
		super.wait(timeout, nanos);
	}
	
	private void super$finalize() throws Throwable {
		// Runs Object.finalize directly. Any Throwable it raises is caught in access$super and
		// rethrown as is.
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
