/*
 * Follows or unfollows a live stream's host when the attention button is clicked, or asks the user
 * to log in first. onClick reads the stored "uno" value from MyApplication's shared preferences
 * and treats an empty or missing value as logged out. Otherwise it passes the current fan state
 * from getIsfans, with the captured button, to changeAttention. When the static $change hook is
 * set, the constructor and onClick forward through _access$dispatch. The second constructor and
 * access$super serve that hook.
 */
package com.peltera.live.fragment;

import android.view.View;
import android.widget.Button;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.utils.TipstUtils;

public class LiverFollowClickListener implements View.OnClickListener {

    /**
     * Read once into a local on each call; while it is null, every method runs its own body.
     */
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment fragment;
    /**
     * Passed unchanged to changeAttention on each click by a logged-in user.
     */
    public final Button btn_attention;

    public LiverFollowClickListener(WatchLiveFragment fragment, Button button) {
        IncrementalChange incrementalChange = $change;
        // Fields take the original arguments before the hook can run, so replacements written back
        // into args reach only init$body.
        this.fragment = fragment;
        this.btn_attention = button;
        Button button1;
        if (incrementalChange != null) {
            // Instant Run hook: a patched class may replace the constructor arguments
            Object[] args = new Object[3];
            args[0] = args;
            args[1] = fragment;
            args[2] = button;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;Landroid/widget/Button;)Ljava/lang/Object;", args);
            fragment = (WatchLiveFragment) args[1];
            button1 = (Button) args[2];
        } else {
            button1 = button;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiverFollowClickListener;Lcom/peltera/live/fragment/WatchLiveFragment;Landroid/widget/Button;)V",
                    new Object[]{this, fragment, button1});
        }
    }

    @Override
    public void onClick(View v) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else if (MyApplication.getSharedPreferences().getString("uno", "").equals("")) {
            TipstUtils.show("请先登录");
        } else {
            // Calls changeAttention with the outer fragment, the value of getIsfans, and the same
            // button this listener captured.
            WatchLiveFragment.changeAttention(this.fragment, WatchLiveFragment.getIsfans(this.fragment), this.btn_attention);
        }
    }

    /**
     * The signature hash in args[0] selects the case. One value leaves fragment and btn_attention
     * null, and another casts them from args[1] and args[2]. Anything else throws
     * InstantReloadException.
     */
    LiverFollowClickListener(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.fragment = null;
                this.btn_attention = null;
                break;
            case -271675114:
                this.fragment = (WatchLiveFragment) args[1];
                this.btn_attention = (Button) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverFollowClickListener"));
        }
    }

    /**
     * Dispatches a signature hash to Object's own toString, wait, finalize, notify, notifyAll,
     * getClass, hashCode, equals or clone on instance. Primitive results are boxed, and void calls
     * return null. Wait timeouts are read through Number, so any boxed numeric argument is
     * accepted.
     */
    public static Object access$super(LiverFollowClickListener instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverFollowClickListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Catching Throwable covers the checked exceptions the bridges declare, which
            // access$super itself does not declare.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calling through super reaches Object's implementation rather than any override in this
     * class.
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
     * Without Cloneable on this class, Object.clone throws CloneNotSupportedException, which
     * access$super rethrows unchecked.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
