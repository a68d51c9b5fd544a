/*
 * Confirmation callback for resending a chat message. It is built with the message click listener
 * and the message. When the alert dialog reports a confirmed result, it asks the listener's
 * fragment to resend that message; a cancelled result does nothing. The remaining members route
 * construction, onResult and Object's methods to an Instant Run patch whenever $change is set.
 */
package com.peltera.live.fragment;

import android.os.Bundle;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseAlertDialog;

public class ChatPageResendConfirmListener implements EaseAlertDialog.AlertDialogUser {
    // Instant Run hook; non-null when a hot-swapped implementation is installed
    public static transient volatile IncrementalChange $change;
    /**
     * Source of the fragment that performs the resend.
     */
    public final ChatPageMessageClickListener listener;
    /**
     * The message to resend, fixed at construction.
     */
    public final EMMessage message;

    public ChatPageResendConfirmListener(ChatPageMessageClickListener listener, EMMessage message) {
        // Read once so both checks below agree.
        IncrementalChange incrementalChange = $change;
        this.listener = listener;
        this.message = message;
        // Slot 0 holds the array itself and slots 1 and 2 the arguments. The patch may rewrite
        // them, and the rewritten values go into the locals passed to init$body, while the fields
        // keep the values assigned above.
        if (incrementalChange != null) {
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = listener;
            args[2] = message;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/ChatPageMessageClickListener;Lcom/hyphenate/chat/EMMessage;)Ljava/lang/Object;", args);
            listener = (ChatPageMessageClickListener) args[1];
            message = (EMMessage) args[2];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageResendConfirmListener;Lcom/peltera/live/fragment/ChatPageMessageClickListener;Lcom/hyphenate/chat/EMMessage;)V", new Object[]{this, listener, message});
        }
    }

    public void onResult(boolean confirmed, Bundle bundle) {
        IncrementalChange incrementalChange = $change;
        // With a patch installed, its onResult receives the boxed flag and the bundle, and nothing
        // else happens here; this method never reads the bundle.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onResult.(ZLandroid/os/Bundle;)V", new Object[]{this, new Boolean(confirmed), bundle});
        } else if (confirmed) {
            // The resend runs on the fragment reached through the click listener, using the
            // message captured when the dialog was set up.
            this.listener.fragment.resendMessage(this.message);
        }
    }

    public static Object access$super(ChatPageResendConfirmListener instance, String methodSignature, Object... args) {
        try {
            // Each case stores its outcome in result, which is returned after the switch; void
            // bridges leave it null.
            Object result;
            switch (methodSignature.hashCode()) {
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
                // The int is boxed so it fits the Object return; the boolean case below does the
                // same.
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
                // An unknown signature fails with InstantReloadException carrying the signature,
                // its hash and this class's path.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/fragment/ChatPageResendConfirmListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked throwables from wait, finalize and clone pass through rethrow$ unwrapped,
            // although access$super declares none.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ bridge runs Object's own version of a method on this instance, for a patch that
     * cannot call super on it.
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
