package com.hyphenate.easeui.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Blocks val$username and reports the outcome on the UI thread: EaseContactListFragment$5$1 on
 * success, $5$2 on HyphenateException.
 */
public class EaseContactListFragment$5 implements Runnable {
    /**
     * While $change is set, the constructor and run hand their work to it, and run skips the body
     * below.
     */
    public static transient volatile IncrementalChange $change;

    public final EaseContactListFragment this$0;
    public final String val$st3;
    public final String val$st2;
    public final ProgressDialog val$pd;
    public final String val$username;

    public EaseContactListFragment$5(EaseContactListFragment this$0, String str, ProgressDialog progressDialog, String str2, String str3) {
        IncrementalChange local = $change;
        this.this$0 = this$0;
        this.val$username = str;
        this.val$pd = progressDialog;
        this.val$st2 = str2;
        this.val$st3 = str3;
        if (local != null) {
            // Slot 0 holds the array itself; slots 1 to 5 hold the constructor arguments in the
            // order of the init$args signature.
            Object[] args = new Object[6];
            args[0] = args;
            args[1] = this$0;
            args[2] = str;
            args[3] = progressDialog;
            args[4] = str2;
            args[5] = str3;
            Object[] newArgs = (Object[]) local._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseContactListFragment;Ljava/lang/String;Landroid/app/ProgressDialog;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", args);
            // The fields are already set from the original arguments; only init$body sees the
            // values read back here.
            this$0 = (EaseContactListFragment) args[1];
            str = (String) args[2];
            progressDialog = (ProgressDialog) args[3];
            str2 = (String) args[4];
            str3 = (String) args[5];
        }
        if (local != null) {
            local._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/EaseContactListFragment$5;Lcom/hyphenate/easeui/ui/EaseContactListFragment;Ljava/lang/String;Landroid/app/ProgressDialog;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, this$0, str, progressDialog, str2, str3});
        }
    }

    @Override
    public void run() {
        IncrementalChange local = $change;
        if (local != null) {
            local._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // Only HyphenateException reaches the failure runnable. Any other exception leaves run,
        // and neither runnable is posted.
        try {
            // The follow-up runnables are posted to the main looper because the dialog and toast
            // they touch belong to the UI thread; the fragment may have left its activity by then.
            EMClient.getInstance().contactManager().addUserToBlackList(this.val$username, false);
            new Handler(Looper.getMainLooper()).post(new EaseContactListFragment$5$1(this));
        } catch (HyphenateException e) {
            e.printStackTrace();
            // After the stack trace is printed, $5$2 dismisses val$pd and shows val$st3.
            new Handler(Looper.getMainLooper()).post(new EaseContactListFragment$5$2(this));
        }
    }

    // Routes super calls from reloaded code, selected by the hash of the method signature.
    public static Object access$super(EaseContactListFragment$5 o, String s, Object... os) {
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
                            s, Integer.valueOf(s.hashCode()), "com/hyphenate/easeui/ui/EaseContactListFragment$5"));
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
