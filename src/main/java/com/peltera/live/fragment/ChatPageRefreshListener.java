/*
 * Answers each pull-to-refresh gesture by building a ChatPageOlderMessagesTask around this
 * listener and posting it to a fresh Handler with a 600 ms delay. The task holds this listener,
 * and through it the final fragment field. A second constructor takes an argument array from an
 * Instant Run reload, resolves it with reloadArgs and delegates to the main constructor. When
 * $change is set, the constructor's extra work and onRefresh go to that hook instead.
 */
package com.peltera.live.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Pull-to-refresh listener for the chat list. It does no loading itself and only schedules
 * ChatPageOlderMessagesTask.
 */
public class ChatPageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts as null, so the plain code paths run until a hook is assigned.
     */
    public static transient volatile IncrementalChange $change = null;
    public final MyEaseChatFragment fragment;

    /**
     * The outer fragment is stored before any dispatch, so the runnable created later can always
     * reach it through fragment.
     */
    public ChatPageRefreshListener(MyEaseChatFragment fragment) {
        // One read of the volatile field serves both hook checks, so they cannot disagree
        // mid-constructor.
        IncrementalChange incrementalChange = $change;
        Object[] bodyArgs;
        this.fragment = fragment;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            bodyArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", args);
            fragment = (MyEaseChatFragment) args[1];
        }
        if (incrementalChange != null) {
            // init$body gets a fresh array holding this instance and the fragment as read back
            // from slot 1.
            bodyArgs = new Object[2];
            bodyArgs[0] = this;
            bodyArgs[1] = fragment;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageRefreshListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", bodyArgs);
        }
    }

    public void onRefresh() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onRefresh.()V", new Object[]{this});
        } else {
            // new Handler() binds to the Looper of the thread calling onRefresh, so the task runs
            // on that same thread about 600 ms later. Each call posts its own task, and nothing
            // here cancels an earlier one.
            new Handler().postDelayed(new ChatPageOlderMessagesTask(this), 600);
        }
    }

    ChatPageRefreshListener(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        // The array is resolved first, and its slot 1 is cast to the fragment for the main
        // constructor.
        this((MyEaseChatFragment) reloadArgs(args)[1]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] args) throws InstantReloadException {
        String signature = (String) args[0];
        // For one matched hash this returns a fresh two-element array, whose slot 1 is null, so
        // the fragment passed on is null. For the other it returns args itself, whose slot 1 must
        // then hold a MyEaseChatFragment.
        switch (signature.hashCode()) {
            case -1968665286:
                return new Object[2];
            case 599553736:
                return args;
            default:
                // Any other signature stops construction with this exception.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageRefreshListener"}));
        }
    }

    public static Object access$super(ChatPageRefreshListener instance, String signature, Object... args) {
        try {
            Object result;
            // Dispatches on the signature's hash to the Object method of the same name on this
            // instance, boxing int and boolean results and returning null for void ones.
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
                    // The message carries the unmatched signature, its hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageRefreshListener"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize and clone pass through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is.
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
        // Object.clone throws CloneNotSupportedException here, since this class does not implement
        // Cloneable.
        return super.clone();
    }
}
