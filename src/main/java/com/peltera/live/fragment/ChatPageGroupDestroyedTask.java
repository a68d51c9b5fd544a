/*
 * Runnable that, when run, shows a short toast and closes the chat screen if its group id equals
 * the conversation the fragment currently has open. The listener supplies the fragment and the
 * caller supplies the id. run() compares that id with the fragment's toChatUsername. The
 * constructor and run() first read the static $change hook and, when it is set, pass the call to
 * it. The reload constructor and access$super let such a hook build instances and reach this
 * class's Object methods.
 */
package com.peltera.live.fragment;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;

public class ChatPageGroupDestroyedTask
		implements Runnable {
	/**
	 * IncrementalChange
	 */
	public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;

	/**
	 * Gives run() the fragment whose toChatUsername and activity it uses, so it must be non-null
	 * by the time run() executes.
	 */
	public final MyEaseChatFragment.GroupListener groupListener;

	public final String groupId;

	public ChatPageGroupDestroyedTask(MyEaseChatFragment.GroupListener groupListener, String groupId) {
		// The fields are assigned before the hook check, so they hold the given values even when
		// the hook also runs its init steps.
		IncrementalChange change = $change;
		this.groupListener = groupListener;
		this.groupId = groupId;
		if (change != null) {
			Object[] args = new Object[3];
			args[0] = args;
			args[1] = groupListener;
			args[2] = groupId;
			// The hook is called twice: first with the raw argument array, then with this instance
			// and the same two arguments for the body step.
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener;Ljava/lang/String;)Ljava/lang/Object;",
					args);
			change._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageGroupDestroyedTask;Lcom/peltera/live/fragment/MyEaseChatFragment$GroupListener;Ljava/lang/String;)V",
					new Object[] { this, args[1], args[2] });
		}
	}

	/**
	 * Instant Run ReloadClass Constructor
	 *
	 * @param args Object[]
	 * @param marker InstantReloadException
	 */
	ChatPageGroupDestroyedTask(Object[] args, com.android.tools.fd.runtime.InstantReloadException marker) throws InstantReloadException {
		// The marker only marks this overload. The first array element names the signature that
		// reloadArgs uses to choose the argument pair.
		this(reloadArgs(args));
	}

	private ChatPageGroupDestroyedTask(Object[] args) {
		this((MyEaseChatFragment.GroupListener) args[0], (String) args[1]);
	}

	// Picks the constructor arguments for the constructor signature named in the first element.
	private static Object[] reloadArgs(Object[] args) throws InstantReloadException {
		String signature = (String) args[0];
		// Switches on the hash of the signature string. Any unknown signature throws
		// InstantReloadException instead of yielding an argument pair.
		switch (signature.hashCode())
		{
			case -1968665286:
				return new Object[] { null, null };
			case 71598446:
				return new Object[] { args[1], args[2] };
			default:
				throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature,
						Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageGroupDestroyedTask" }));
		}
	}

	public void run() {
		IncrementalChange change = $change;
		// When a hook is present, run() hands off completely and skips the group check.
		if (change != null)
		{
			change._access$dispatch("run.()V", new Object[] { this });
			return;
		}
		// Acts only when the group id equals the open chat's username; for any other id nothing
		// happens. The toast and finish() both go through getActivity(), so the fragment must
		// still be attached.
		if (this.groupListener.fragment.toChatUsername.equals(this.groupId)) {
			Toast.makeText(this.groupListener.fragment.getActivity(), R.string.you_are_group, Toast.LENGTH_SHORT).show();
			this.groupListener.fragment.getActivity().finish();
		}
	}

	/**
	 * Maps a signature hash to the matching private super$ wrapper so that callers outside the
	 * class can reach Object's implementations. Primitive results are boxed, and void calls return
	 * null.
	 */
	public static Object access$super(ChatPageGroupDestroyedTask instance, String signature, Object... args) {
		try {
			Object result;
			switch (signature.hashCode()) {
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
					result = new Integer(instance.super$hashCode());
					break;
				case 1814730534:
					result = new Boolean(instance.super$equals(args[0]));
					break;
				case 2025021518:
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							signature, Integer.valueOf(signature.hashCode()),
							"com/peltera/live/fragment/ChatPageGroupDestroyedTask"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Any throwable, checked or not, leaves unchanged through rethrow$, whose unchecked
			// generic cast lets it escape without a throws clause.
			throw ChatPageGroupDestroyedTask.<RuntimeException>rethrow$(undeclared$);
		}
	}

	// Rethrows any throwable without declaring it.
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
