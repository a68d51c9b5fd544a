/*
 * Reacts to a click on the chat page by calling one of two fragment methods, chosen by the
 * fragment's chatType: emptyHistory for CHATTYPE_SINGLE and toGroupDetails for any other type. The
 * listener keeps only a final reference to the fragment it was built with. It reads chatType at
 * click time, so a change to that field takes effect on the next click. When the hook $change is
 * set, the constructor and onClick hand their work to it instead of running their own bodies.
 * access$super lets that replacement code reach the Object methods of this instance.
 */
package com.peltera.live.fragment;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class ChatPageEmptyHistoryClickListener implements View.OnClickListener {
    // Instant Run hook; non-null when a hot-swapped implementation is installed
    public static transient volatile IncrementalChange $change;
    /**
     * onClick reads chatType through this reference without a null check, so it must be non-null
     * before any click arrives.
     */
    public final MyEaseChatFragment fragment;

    public ChatPageEmptyHistoryClickListener(MyEaseChatFragment fragment) {
        // Reading the volatile field once into a local makes both hook checks in this constructor
        // agree, even if another thread installs or removes a hook meanwhile.
        IncrementalChange incrementalChange = $change;
        this.fragment = fragment;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", args);
            // The value read back from slot 1 only feeds init$body below; this.fragment keeps the
            // argument passed in.
            fragment = (MyEaseChatFragment) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageEmptyHistoryClickListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else if (this.fragment.chatType == EaseCommonUtils.CHATTYPE_SINGLE) {
            this.fragment.emptyHistory();
        } else {
            this.fragment.toGroupDetails();
        }
    }

    public static Object access$super(ChatPageEmptyHistoryClickListener instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Switches on the hash of the signature string, calls the matching Object method on
            // this instance, boxes int and boolean results and returns null for void methods.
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
                    // An unmatched signature ends with an InstantReloadException that names the
                    // signature, its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/fragment/ChatPageEmptyHistoryClickListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone pass through rethrow$ as they are.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and converts nothing at run time; the RuntimeException return
        // type only lets callers write throw rethrow$(...).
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
        // Object.clone throws CloneNotSupportedException here, because this class does not
        // implement Cloneable.
        return super.clone();
    }
}
