/*
 * Dismisses the fragment's input UI whenever the view this listener is attached to is touched,
 * then reports the touch as not handled so the view keeps its usual behaviour. Each event hides
 * the keyboard first and then the extend menu container of the fragment's inputMenu. The listener
 * holds no state of its own beyond the fragment fixed at construction. A non-null $change hook
 * takes over both the constructor's extra work and onTouch, and access$super gives that hook
 * access to the Object methods of this instance.
 */
package com.peltera.live.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChatPageListTouchListener implements View.OnTouchListener {
    // Instant Run hook; non-null when a hot-swapped implementation is installed
    public static transient volatile IncrementalChange $change;
    /**
     * Each touch dereferences both this reference and its inputMenu field, so both must be
     * non-null before events arrive.
     */
    public final MyEaseChatFragment fragment;

    public ChatPageListTouchListener(MyEaseChatFragment fragment) {
        // Read once so this constructor uses one consistent hook value across both checks.
        IncrementalChange incrementalChange = $change;
        // fragment is fixed before the hook runs and is never updated from the rewritten args.
        this.fragment = fragment;
        if (incrementalChange != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            // The hook gets the array itself in slot 0 and the fragment in slot 1, and the code
            // then reads slot 1 back as the fragment.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", args);
            fragment = (MyEaseChatFragment) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageListTouchListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The hook's answer comes back as an Object and must be a Boolean to unbox here.
            return ((Boolean) incrementalChange._access$dispatch("onTouch.(Landroid/view/View;Landroid/view/MotionEvent;)Z", new Object[]{this, view, motionEvent})).booleanValue();
        }
        // No MotionEvent action is checked, so the hide calls repeat for every down, move and up
        // event of a gesture.
        this.fragment.hideKeyboard();
        this.fragment.inputMenu.hideExtendMenuContainer();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public static Object access$super(ChatPageListTouchListener instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Maps the signature's hash to the matching Object method on this instance, boxing
            // primitive results and returning null for void ones.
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
                    // An unknown signature fails here with its text, hash and this class path in
                    // the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/fragment/ChatPageListTouchListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // wait, finalize and clone can throw checked exceptions, which leave through rethrow$
            // unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Nothing is converted by this unchecked cast; the RuntimeException return type only lets
        // callers write the call as a throw statement.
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
