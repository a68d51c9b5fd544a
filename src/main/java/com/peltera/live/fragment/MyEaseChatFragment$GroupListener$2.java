package com.peltera.live.fragment;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;

public class MyEaseChatFragment$GroupListener$2
		implements Runnable {
	/**
	 * IncrementalChange
	 */
	public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;

	public final MyEaseChatFragment.GroupListener this$1;

	public final String val$groupId;

	public MyEaseChatFragment$GroupListener$2(MyEaseChatFragment.GroupListener this$1, String groupId) {
		IncrementalChange change = $change;
		this.this$1 = this$1;
		this.val$groupId = groupId;
		if (change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = this$1;
			args[2] = groupId;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener;Ljava/lang/String;)Ljava/lang/Object;",
					args);
			change._access$dispatch("init$body.(Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener$2;Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener;Ljava/lang/String;)V",
					new Object[] { this, args[1], args[2] });
		}
	}

	/**
	 * Instant Run ReloadClass Constructor
	 *
	 * @param paramArrayOfObject Object[]
	 * @param paramInstantReloadException InstantReloadException
	 */
	MyEaseChatFragment$GroupListener$2(Object[] paramArrayOfObject, com.android.tools.fd.runtime.InstantReloadException paramInstantReloadException) throws InstantReloadException {
		this(reloadArgs(paramArrayOfObject));
	}

	private MyEaseChatFragment$GroupListener$2(Object[] args) {
		this((MyEaseChatFragment.GroupListener) args[0], (String) args[1]);
	}

	// Picks the constructor arguments for the constructor signature named in the first element.
	private static Object[] reloadArgs(Object[] paramArrayOfObject) throws InstantReloadException {
		String localObject = (String) paramArrayOfObject[0];
		// Unknown signatures throw InstantReloadException naming the string and its hash. The
		// first case builds the object with a null listener and group id, so run() would then
		// throw NullPointerException.
		switch (localObject.hashCode())
		{
			case -1968665286:
				return new Object[] { null, null };
			case 71598446:
				return new Object[] { paramArrayOfObject[1], paramArrayOfObject[2] };
			default:
				throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { localObject,
						Integer.valueOf(localObject.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$GroupListener$2" }));
		}
	}

	public void run() {
		IncrementalChange change = $change;
		// With a change installed, the whole body is delegated and the local logic never runs.
		if (change != null)
		{
			change._access$dispatch("run.()V", new Object[] { this });
			return;
		}
		// Only the open conversation reacts: events for any other group id are ignored. A null
		// toChatUsername here throws NullPointerException.
		if (this.this$1.this$0.toChatUsername.equals(this.val$groupId)) {
			Toast.makeText(this.this$1.this$0.getActivity(), R.string.you_are_group, Toast.LENGTH_SHORT).show();
			// The toast is created from the activity before it finishes, so the message still
			// shows after the screen closes.
			this.this$1.this$0.getActivity().finish();
		}
	}

	public static Object access$super(MyEaseChatFragment$GroupListener$2 o, String s, Object... os) {
		try {
			Object result;
			// Dispatches by the hash of the method key. Numeric arguments are unboxed through
			// Number, so callers must pass numbers in those positions. Primitive results come back
			// boxed, and void calls return null.
			switch (s.hashCode()) {
				case -2128160755:
					result = o.super$toString();
					break;
				case -1600833221:
					o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
					result = null;
					break;
				case -1554832987:
					o.super$finalize();
					result = null;
					break;
				case -1166127280:
					o.super$notify();
					result = null;
					break;
				case -1021472056:
					o.super$wait(((Number) os[0]).longValue());
					result = null;
					break;
				case -712101345:
					o.super$notifyAll();
					result = null;
					break;
				case 201261558:
					result = o.super$getClass();
					break;
				case 244142972:
					o.super$wait();
					result = null;
					break;
				case 1403628309:
					result = new Integer(o.super$hashCode());
					break;
				case 1814730534:
					result = new Boolean(o.super$equals(os[0]));
					break;
				case 2025021518:
					result = o.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							s, Integer.valueOf(s.hashCode()),
							"com/peltera/live/fragment/MyEaseChatFragment$GroupListener$2"));
			}
			return result;
		} catch (Throwable undeclared$) {
			throw MyEaseChatFragment$GroupListener$2.<RuntimeException>rethrow$(undeclared$);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the original throwable is rethrown as is.
		throw (T) thrown;
	}

	/**
	 * These helpers let the static access$super reach Object's implementations, which a static
	 * method cannot call through super.
	 */
	private String super$toString() {
		return super.toString();
	}

	private void super$wait(long p0, int p1) throws InterruptedException {
		super.wait(p0, p1);
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$notify() {
		super.notify();
	}

	private void super$wait(long p0) throws InterruptedException {
		super.wait(p0);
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

	private boolean super$equals(Object p0) {
		return super.equals(p0);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
