/*
 * Opens ChongZhiActivity when its view is clicked. The fragment fixed at construction supplies the
 * activity used to build the Intent and also starts it. When $change is set, construction and
 * clicks are handed to that patch instead. In that case checkInitTarget validates the constructor
 * the patch chose, access$super and the super$ helpers expose the Object methods, and errors pass
 * through rethrow$ unwrapped.
 */
package com.peltera.live.fragment;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.activity.ChongZhiActivity;

public class RechargeClickListener implements View.OnClickListener {

    /**
     * Instant Run patch dispatcher; null while no patch is loaded.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Used both for the Intent's context and for startActivity, so the launch always goes through
     * this fragment.
     */
    public final WatchLiveFragment fragment;

    public RechargeClickListener(WatchLiveFragment fragment) {
        // The volatile dispatcher is read once, so one constructor run cannot mix patched and
        // unpatched steps.
        IncrementalChange change = $change;
        this.fragment = fragment;
        if (change != null) {
            final Object[] array = new Object[2];
            // Slot 0 refers to the array itself so the patch can write a replacement fragment into
            // slot 1, which is read back after the call.
            array[0] = array;
            array[1] = fragment;
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", array);
            // The field is set earlier, so a fragment substituted by the patch affects only the
            // init$body call below.
            fragment = (WatchLiveFragment) array[1];
            // Throws before init$body runs when the patch names a constructor outside the accepted
            // hash set.
            checkInitTarget(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/RechargeClickListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[] { this, fragment });
        }
    }

    public void onClick(final View view) {
        IncrementalChange change = $change;
        // A loaded patch takes over the click entirely, and the launch below does not run.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
            return;
        }
        // The Intent names the target class directly and takes its context from getActivity(), and
        // it is started through the fragment's own startActivity.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ChongZhiActivity.class));
    }

    // 校验补丁选中的构造方法是否为已知的构造方法
    private static void checkInitTarget(Object[] args) {
        String target = (String) args[0];
        // Only these two hash codes are accepted; any other target name ends in
        // InstantReloadException via rethrow$.
        switch (target.hashCode()) {
            case -1968665286:
            case 759367381:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        target, Integer.valueOf(target.hashCode()), "com/peltera/live/fragment/RechargeClickListener")));
        }
    }

    // 供 Instant Run 补丁调用父类方法
    public static Object access$super(RechargeClickListener target, String methodName, Object... args) {
        try {
            Object result;
            // Selects the Object method by the hash of methodName; arguments are unboxed through
            // Number, boolean and int results are boxed, and void ones return null.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/fragment/RechargeClickListener"));
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows unchanged whatever the chosen method threw, including checked exceptions,
            // without wrapping.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument as unchecked so that no throws clause is needed; it never returns, and
     * the RuntimeException type exists only for throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper calls the Object version so that access$super can invoke it on the target
     * instance.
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
