/*
 * Passes a restored connection on to the contact list. run calls onConnectionConnected on the
 * fragment held by the ContactConnectionListener given at construction. That field is read only
 * when run executes, not when the task is built. The static $change hook, when set, takes over the
 * constructor and run, and access$super with the super$ helpers lets it call this instance's
 * Object methods.
 */
package com.hyphenate.easeui.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Forwards a reconnect to the fragment reached through ContactConnectionListener and keeps no
 * state of its own.
 */
public class ContactConnectionBackTask implements Runnable {
    /**
     * Static hook common to all instances; the constructor and run each read it once into a local.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Listener whose fragment receives the callback; it and its fragment must be non-null when run
     * executes, or run throws NullPointerException.
     */
    public final ContactConnectionListener listener;

    public ContactConnectionBackTask(ContactConnectionListener parent) {
        // listener is set from the argument before the hook check, so it is filled in whether or
        // not the hook is set.
        IncrementalChange change = $change;
        this.listener = parent;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = parent;
            // The hook may replace parent through args[1]; only init$body sees the replaced value.
            Object[] newArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/ContactConnectionListener;)Ljava/lang/Object;", args);
            parent = (ContactConnectionListener) args[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/ContactConnectionBackTask;Lcom/hyphenate/easeui/ui/ContactConnectionListener;)V", new Object[]{this, parent});
        }
    }

    @Override
    public void run() {
        // The hook case and the plain case are an if/else, so exactly one of them runs on each
        // call.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Runs on whatever thread calls run; this class does not switch threads itself.
            listener.fragment.onConnectionConnected();
        }
    }

    // Routes super calls from reloaded code, selected by the hash of the method signature.
    public static Object access$super(ContactConnectionBackTask self, String methodName, Object... args) {
        try {
            Object result;
            // Each case label pairs one method-name hash with a super$ helper; primitive results
            // are boxed, void calls return null.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // The two wait arguments are unboxed from Number to long and int.
                    self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    self.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    self.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    self.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    self.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = self.super$getClass();
                    break;
                case 244142972:
                    self.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = self.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = self.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = self.super$clone();
                    break;
                // A hash with no matching case throws InstantReloadException naming the method,
                // the hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/ContactConnectionBackTask"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked or not, leave unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to the type variable T is unchecked, so checked exceptions pass without being
     * declared; the declared RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper reaches the Object method of the same name through super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * finalize may throw any Throwable; access$super passes it on through rethrow$.
     */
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

    /**
     * Always throws CloneNotSupportedException, since the class is not Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
