/*
 * Opens a chat with the user in one row of MyAttentionActivity's attention list. On click it reads
 * the entry at index and turns its uno into a chat id with Common.getEaseIdFromUno. It then starts
 * ChatActivity with that id under "userId" and the entry's nick under "ChatUserNick". The activity
 * serves both as the Context for the Intent and as the component that starts it. While $change is
 * set, construction and onClick go through its _access$dispatch instead.
 */
package com.peltera.live.activity;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.Common;

/**
 * 聊天
 */
public class MyAttentionChatClickListener implements View.OnClickListener {
	
	public transient static volatile IncrementalChange $change;
	public final MyAttentionActivity activity;
	/**
	 * index points into the activity's list (getAttentionList), captured when the listener is made.
	 * The entry is looked up only at click time, so the index must still be in range then.
	 */
	public final int index;
	
	
	/**
	 * The fields are set from the original arguments before init$args is dispatched. The possibly
	 * replaced args[1] and args[2] are read back only for init$body. index is boxed on the way out
	 * and unboxed through Number on the way back.
	 */
	public MyAttentionChatClickListener(MyAttentionActivity activity, int index) {
		IncrementalChange change = $change;
		this.activity = activity;
		this.index = index;
		if(change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = activity;
			args[2] = Integer.valueOf(index);
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyAttentionActivity;I)Ljava/lang/Object;", args);
			activity = (MyAttentionActivity) args[1];
			index = ((Number) args[2]).intValue();
		}
		if(change != null)
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionChatClickListener;Lcom/peltera/live/activity/MyAttentionActivity;I)V", new Object[] {
				this, activity, Integer.valueOf(index)
			});
	}
	
	@Override
	public void onClick(View view) {
		// Read once so the null check and the dispatch use the same value even if the field
		// changes meanwhile.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {
				this, view
			});
		} else {
			// getAttentionList is called once per extra. Both reads use index, so both extras come
			// from the same entry as long as the list is not changed between them. An empty list
			// or an out-of-range index makes get throw before the activity starts.
			activity.startActivity(new Intent(activity, ChatActivity.class)
					.putExtra("userId", Common.getEaseIdFromUno(MyAttentionActivity.getAttentionList(activity).get(index).getUno()))
					.putExtra("ChatUserNick", MyAttentionActivity.getAttentionList(activity).get(index).getNick()));
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionChatClickListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			// Matching is by the hash of the signature, not the text. The default branch handles
			// any hash with no case.
			switch (methodSignature.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					// Boxed arguments are unboxed through Number, so an Integer or a Long both
					// work for the timeout.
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
					// Without Cloneable on this class, Object.clone throws
					// CloneNotSupportedException, which is passed on unchanged.
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionChatClickListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Checked exceptions from the super$ helpers go out through rethrow$ as the original
			// objects.
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The erased cast lets a checked Throwable escape a method that declares nothing. The
		// return type exists only so callers can write throw.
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
