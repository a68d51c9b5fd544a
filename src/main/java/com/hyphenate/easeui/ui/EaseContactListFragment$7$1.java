package com.hyphenate.easeui.ui;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Forwards a disconnect to the fragment reached through EaseContactListFragment$7 and keeps no
 * state of its own.
 */
public class EaseContactListFragment$7$1 implements Runnable {
    /**
     * While $change is set, the constructor and run hand their work to it instead of running the
     * code below.
     */
    public static transient volatile IncrementalChange $change;

    public final EaseContactListFragment$7 this$1;

    public EaseContactListFragment$7$1(EaseContactListFragment$7 parent) {
        IncrementalChange local = $change;
        this.this$1 = parent;
        if (local != null) {
            // Slot 0 holds the array itself and slot 1 the parent, in the order the init$args
            // signature lists.
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = parent;
            Object[] newArgs = (Object[]) local._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseContactListFragment$7;)Ljava/lang/Object;", args);
            // The field is already set from the original argument; only init$body sees the parent
            // read back here.
            parent = (EaseContactListFragment$7) args[1];
        }
        if (local != null) {
            local._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseContactListFragment$7$1;Lcom/hyphenate/easeui/ui/EaseContactListFragment$7;)V", new Object[]{this, parent});
        }
    }

    @Override
    public void run() {
        IncrementalChange local = $change;
        // With the hook set, onConnectionDisconnected is not called from here at all.
        if (local != null) {
            local._access$dispatch("run.()V", new Object[]{this});
        } else {
            this$1.this$0.onConnectionDisconnected();
        }
    }

    // Routes super calls from reloaded code, selected by the hash of the method signature.
    public static Object access$super(EaseContactListFragment$7$1 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed; going through Number lets any numeric box be
                    // narrowed to the long and int that wait takes.
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        // Primitive results are boxed and void calls yield null, because
                        // access$super returns Object.
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/hyphenate/easeui/ui/EaseContactListFragment$7$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Every Throwable, checked ones included, leaves unwrapped as the exception the super
            // call threw.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erasure makes the cast a no-op, so the original throwable is thrown unchanged without a
     * throws clause for checked types. The return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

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
