/*
 * Blocks one contact through the chat client's contact manager and hands the outcome to one of two
 * follow-up runnables. run posts ContactBlacklistDoneTask after a successful addUserToBlackList
 * call, or ContactBlacklistFailedTask if the call throws HyphenateException. Both runnables
 * receive this whole task and read its public final fields, which the constructor sets once. When
 * the static $change hook is set, it takes over construction and run, and access$super lets it
 * reach this instance's Object methods.
 */
package com.hyphenate.easeui.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Blocks the user named username and reports the outcome on the UI thread:
 * ContactBlacklistDoneTask on success, ContactBlacklistFailedTask on HyphenateException.
 */
public class ContactBlacklistTask implements Runnable {
    /**
     * Static hook read at the start of the constructor and of run; while it is null, each runs its
     * own body.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Carried for the runnables posted from run, which receive this whole task rather than single
     * values.
     */
    public final EaseContactListFragment fragment;
    /**
     * Text that ContactBlacklistFailedTask shows as a toast when the request throws.
     */
    public final String failureMessage;
    /**
     * Success text kept alongside the failure text for the runnable posted on success.
     */
    public final String successMessage;
    /**
     * Progress dialog handed on to the follow-up runnables; run itself never reads it.
     */
    public final ProgressDialog pd;
    /**
     * Contact id passed unchanged to addUserToBlackList.
     */
    public final String username;

    public ContactBlacklistTask(EaseContactListFragment fragment, String username, ProgressDialog pd, String successMessage, String failureMessage) {
        IncrementalChange change = $change;
        // All five fields are assigned from the arguments before the hook is checked, so they hold
        // the caller's values whether or not the hook is set.
        this.fragment = fragment;
        this.username = username;
        this.pd = pd;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
        if (change != null) {
            // The hook gets the five arguments in args[1] to args[5]; values read back from there
            // reach only the init$body call, not the fields.
            Object[] args = new Object[6];
            args[0] = args;
            args[1] = fragment;
            args[2] = username;
            args[3] = pd;
            args[4] = successMessage;
            args[5] = failureMessage;
            Object[] newArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/hyphenate/easeui/ui/EaseContactListFragment;Ljava/lang/String;Landroid/app/ProgressDialog;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", args);
            fragment = (EaseContactListFragment) args[1];
            username = (String) args[2];
            pd = (ProgressDialog) args[3];
            successMessage = (String) args[4];
            failureMessage = (String) args[5];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/hyphenate/easeui/ui/ContactBlacklistTask;Lcom/hyphenate/easeui/ui/EaseContactListFragment;Ljava/lang/String;Landroid/app/ProgressDialog;Ljava/lang/String;Ljava/lang/String;)V", new Object[]{this, fragment, username, pd, successMessage, failureMessage});
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        // With the hook set, run dispatches and returns, so no blacklist call and no post happen
        // here.
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // If addUserToBlackList throws, the success post on the next line is skipped, so only the
        // failure runnable is posted.
        try {
            // The follow-up runnables are posted to the main looper because the dialog and toast
            // they touch belong to the UI thread; the fragment may have left its activity by then.
            EMClient.getInstance().contactManager().addUserToBlackList(this.username, false);
            // Each post builds a new Handler on the main looper; this works from any calling
            // thread because the Handler binds to that looper, not to the caller's.
            new Handler(Looper.getMainLooper()).post(new ContactBlacklistDoneTask(this));
        } catch (HyphenateException e) {
            // Only HyphenateException is caught; any other exception from the call leaves run, and
            // nothing is posted.
            e.printStackTrace();
            // After the stack trace is printed, ContactBlacklistFailedTask dismisses pd and shows
            // failureMessage.
            new Handler(Looper.getMainLooper()).post(new ContactBlacklistFailedTask(this));
        }
    }

    // Routes super calls from reloaded code, selected by the hash of the method signature.
    public static Object access$super(ContactBlacklistTask self, String methodName, Object... args) {
        try {
            Object result;
            // Dispatch on the hash of methodName; each case calls one super$ helper and boxes int
            // or boolean results, returning null for void calls.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = self.super$toString();
                    break;
                case -1600833221:
                    // wait(long, int) arguments arrive as Numbers and are narrowed before the
                    // call.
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
                // An unknown name ends in InstantReloadException carrying the name, its hash and
                // this class path.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/hyphenate/easeui/ui/ContactBlacklistTask"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from the helpers pass through unwrapped by way of rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws its argument through an unchecked cast to T, so no throws clause is needed; it never
     * returns, and the RuntimeException return type only serves a throw statement at the call
     * site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers each forward to the Object implementation of the same name.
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

    /**
     * Object.clone throws CloneNotSupportedException here, because the class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
