package com.peltera.live.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Pull-to-refresh listener for the chat list. It does no loading itself and only schedules
 * MyEaseChatFragment$6$1.
 */
public class MyEaseChatFragment$6 implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null unless a patch is installed. When set, each method forwards to it instead of running
     * its own body.
     */
    public static transient volatile IncrementalChange $change = null;
    public final MyEaseChatFragment this$0;

    /**
     * The outer fragment is stored before any dispatch, so the runnable created later can always
     * reach it through this$0.
     */
    public MyEaseChatFragment$6(MyEaseChatFragment myEaseChatFragment) {
        IncrementalChange incrementalChange = $change;
        Object[] objArr2;
        this.this$0 = myEaseChatFragment;
        if (incrementalChange != null) {
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = myEaseChatFragment;
            objArr2 = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", objArr);
            myEaseChatFragment = (MyEaseChatFragment) objArr[1];
        }
        if (incrementalChange != null) {
            objArr2 = new Object[2];
            objArr2[0] = this;
            objArr2[1] = myEaseChatFragment;
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/MyEaseChatFragment$6;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", objArr2);
        }
    }

    public void onRefresh() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onRefresh.()V", new Object[]{this});
        } else {
            // new Handler() binds to the looper of the thread calling onRefresh, so the load runs
            // on that same thread 600 ms later. Each pull queues its own runnable, and nothing
            // here drops one already pending. Repeated loads are held back only by the isloading
            // and haveMoreData checks inside the runnable.
            new Handler().postDelayed(new MyEaseChatFragment$6$1(this), 600);
        }
    }

    /**
     * Reload constructor. It takes the fragment from slot 1 of the argument array and then runs
     * the normal constructor.
     */
    MyEaseChatFragment$6(Object[] objArr, InstantReloadException instantReloadException) throws InstantReloadException {
        this((MyEaseChatFragment) reloadArgs(objArr)[1]);
    }

    // Resolves the constructor arguments for an Instant Run reload.
    private static Object[] reloadArgs(Object[] objArr) throws InstantReloadException {
        String str = (String) objArr[0];
        switch (str.hashCode()) {
            case -1968665286:
                return new Object[2];
            case 599553736:
                return objArr;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$6"}));
        }
    }

    /**
     * Lets a patch call this listener's Object methods by name. Any unlisted name throws
     * InstantReloadException. Checked exceptions escape unwrapped through rethrow$.
     */
    public static Object access$super(MyEaseChatFragment$6 instance, String str, Object... objArr) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/MyEaseChatFragment$6"}));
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
