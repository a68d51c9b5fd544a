/*
 * Calls dismiss on pd of the ChatPageRoomJoinCallback passed to the constructor, with no other
 * work and no other state. The callback is stored in the single final field, and run reaches pd
 * through it. A non-null static $change takes over both the constructor and run. reloadArgs builds
 * the arguments for the reload constructor, and access$super with the super$ helpers lets a patch
 * reach Object's methods on an instance.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runnable that only dismisses the progress dialog held by ChatPageRoomJoinCallback. It does none of
 * the room setup that ChatPageRoomJoinedTask performs.
 */
public class ChatPageRoomJoinFailedTask implements Runnable {
    /**
     * When non-null, the constructor and run forward to this object instead of running their own
     * bodies; volatile makes a value set from another thread visible to the next call.
     */
    public static transient volatile IncrementalChange $change = null;
    /**
     * Must be non-null, with a non-null pd, whenever run executes unpatched, since run
     * dereferences both with no check.
     */
    public final ChatPageRoomJoinCallback joinCallback;

    /**
     * The outer object is stored before any dispatch, so run can reach pd even if a patch
     * takes over the constructor body.
     */
    public ChatPageRoomJoinFailedTask(ChatPageRoomJoinCallback joinCallback) {
        IncrementalChange incrementalChange = $change;
        Object[] bodyArgs;
        this.joinCallback = joinCallback;
        // With a patch present, init$args receives the array holding itself and the callback, and
        // may rewrite the callback slot before init$body sees it.
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = joinCallback;
            bodyArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/ChatPageRoomJoinCallback;)Ljava/lang/Object;", args);
            joinCallback = (ChatPageRoomJoinCallback) args[1];
        }
        // init$body gets this instance and the possibly rewritten callback; the field already
        // holds the original argument.
        if (incrementalChange != null) {
            bodyArgs = new Object[2];
            bodyArgs[0] = this;
            bodyArgs[1] = joinCallback;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageRoomJoinFailedTask;Lcom/peltera/live/fragment/ChatPageRoomJoinCallback;)V", bodyArgs);
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        // The patch receives only this, and whatever it returns is ignored.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Unlike ChatPageRoomJoinedTask, this does not check whether the activity is finishing
            // or which room the fragment shows. The dismiss runs every time this runnable executes
            // without a patch.
            this.joinCallback.pd.dismiss();
        }
    }

    /**
     * Reload entry point: the callback comes from index 1 of whichever array reloadArgs returns
     * for the signature in args[0].
     */
    ChatPageRoomJoinFailedTask(Object[] args, InstantReloadException instantReloadException) throws InstantReloadException {
        this((ChatPageRoomJoinCallback) reloadArgs(args)[1]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] args) throws InstantReloadException {
        // One known hash returns a fresh two-slot array, so the callback read from it is null; the
        // hash of the expected signature returns args itself, so the passed callback is used.
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                return new Object[2];
            case 987641764:
                return args;
            default:
                // Any other signature aborts with an InstantReloadException naming the signature,
                // its hash and this class.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageRoomJoinFailedTask"}));
        }
    }

    /**
     * Dispatches a patch's call to one of Object's methods by the hashCode of its signature,
     * unboxing numeric arguments through Number and boxing int and boolean results; void cases
     * return null.
     */
    public static Object access$super(ChatPageRoomJoinFailedTask instance, String signature, Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageRoomJoinFailedTask"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone pass through unchanged even though
            // this method declares none.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable propagates; the
        // RuntimeException return type only serves the throw at the call site.
        throw (T) thrown;
    }

    /**
     * The super$ helpers call Object's implementations on this instance, which the static
     * access$super cannot reach by itself.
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
