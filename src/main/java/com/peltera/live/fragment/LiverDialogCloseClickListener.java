/*
 * Dismisses a dialog when a view is clicked, holding that dialog and a WatchLiveFragment given at
 * construction. Each public method first reads the static $change hook once. While the hook is
 * null the class runs its own body; when it is set, the call is forwarded through _access$dispatch
 * with a signature string instead. The second constructor builds an instance from an argument
 * array, and access$super reaches Object's own methods through private super$ bridges.
 */
package com.peltera.live.fragment;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class LiverDialogCloseClickListener implements View.OnClickListener {

    /**
     * Static and volatile, so one assignment redirects every instance at once. Each method copies
     * it into a local first, so a change during a call cannot switch paths halfway through.
     */
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment fragment;
    public final Dialog dialog;

    public LiverDialogCloseClickListener(WatchLiveFragment fragment, Dialog dialog) {
        IncrementalChange incrementalChange = $change;
        // Both final fields are set from the original arguments before any dispatch, so values the
        // hook writes back into args reach only init$body, never these fields.
        this.fragment = fragment;
        this.dialog = dialog;
        Dialog dialog1;
        if (incrementalChange != null) {
            // Instant Run hook: a patched class may replace the constructor arguments
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = fragment;
            args[2] = dialog;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;Landroid/app/Dialog;)Ljava/lang/Object;", args);
            fragment = (WatchLiveFragment) args[1];
            dialog1 = (Dialog) args[2];
        } else {
            dialog1 = dialog;
        }
        // Uses the same local snapshot, so init$body runs only on calls where init$args also ran.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiverDialogCloseClickListener;Lcom/peltera/live/fragment/WatchLiveFragment;Landroid/app/Dialog;)V",
                    new Object[]{this, fragment, dialog1});
        }
    }

    @Override
    public void onClick(View v) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            // Only the captured dialog is touched; the clicked view v is not read on this path.
            this.dialog.dismiss();
        }
    }

    /**
     * Chooses by the hash code of the signature in args[0]. One recognised value leaves both
     * fields null, and another copies them from args[1] and args[2]. Any other hash throws
     * InstantReloadException naming this class.
     */
    LiverDialogCloseClickListener(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.fragment = null;
                this.dialog = null;
                break;
            case 1329358920:
                this.fragment = (WatchLiveFragment) args[1];
                this.dialog = (Dialog) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverDialogCloseClickListener"));
        }
    }

    /**
     * Maps a signature hash to the matching Object method on instance, boxing int and boolean
     * results and returning null for void ones. Timeout arguments are read through Number, so any
     * boxed numeric type works. An unknown hash throws InstantReloadException.
     */
    public static Object access$super(LiverDialogCloseClickListener instance, String signature, Object... args) {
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
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverDialogCloseClickListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges like this one give the static access$super a way to call Object's
     * implementation on a given instance.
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
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
