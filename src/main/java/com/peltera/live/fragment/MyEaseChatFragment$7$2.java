package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runnable that only dismisses the progress dialog held by MyEaseChatFragment$7. It does none of
 * the room setup that MyEaseChatFragment$7$1 performs.
 */
public class MyEaseChatFragment$7$2 implements Runnable {
    /**
     * Null unless a patch is installed. When set, the constructor body and run forward to the
     * patch.
     */
    public static transient volatile IncrementalChange $change = null;
    public final MyEaseChatFragment$7 this$1;

    /**
     * The outer object is stored before any dispatch, so run can reach val$pd even if a patch
     * takes over the constructor body.
     */
    public MyEaseChatFragment$7$2(MyEaseChatFragment$7 myEaseChatFragment$7) {
        IncrementalChange incrementalChange = $change;
        Object[] objArr2;
        this.this$1 = myEaseChatFragment$7;
        if (incrementalChange != null) {
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = myEaseChatFragment$7;
            objArr2 = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment$7;)Ljava/lang/Object;", objArr);
            myEaseChatFragment$7 = (MyEaseChatFragment$7) objArr[1];
        }
        if (incrementalChange != null) {
            objArr2 = new Object[2];
            objArr2[0] = this;
            objArr2[1] = myEaseChatFragment$7;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/MyEaseChatFragment$7$2;Lcom/peltera/live/fragment/MyEaseChatFragment$7;)V", objArr2);
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Unlike MyEaseChatFragment$7$1, this does not check whether the activity is finishing
            // or which room the fragment shows. The dismiss runs every time this runnable executes
            // without a patch.
            this.this$1.val$pd.dismiss();
        }
    }

    /**
     * Reload constructor. It takes the outer object from slot 1 of the argument array.
     */
    MyEaseChatFragment$7$2(Object[] objArr, InstantReloadException instantReloadException) throws InstantReloadException {
        this((MyEaseChatFragment$7) reloadArgs(objArr)[1]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] objArr) throws InstantReloadException {
        String str = (String) objArr[0];
        switch (str.hashCode()) {
            case -1968665286:
                return new Object[2];
            case 987641764:
                return objArr;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$7$2"}));
        }
    }

    /**
     * Lets a patch call this runnable's Object methods by name. An unlisted name throws
     * InstantReloadException, and checked exceptions escape unwrapped through rethrow$.
     */
    public static Object access$super(MyEaseChatFragment$7$2 instance, String str, Object... objArr) {
        try {
            Object result;
            switch (str.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) objArr[0]).longValue(), ((Number) objArr[1]).intValue());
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
                    instance.super$wait(((Number) objArr[0]).longValue());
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
                    boolean equals = instance.super$equals(objArr[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$7$2"}));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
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
