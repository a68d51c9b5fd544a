/*
 * Click handler that ends the owning ChongZhiActivity by calling finish() on it. Like the other
 * listeners here, each entry point first checks the static $change hook and, when it is set, hands
 * the call to the reloaded class instead. The marker constructor and access$super serve reloaded
 * code, picking a constructor form or an Object method by the hash of a signature string.
 */
package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class RechargeBackClickListener implements View.OnClickListener {
    // Instant Run hook; when set, calls are redirected to the reloaded class.
    public static transient volatile IncrementalChange $change;
    /**
     * Activity finished on click. Both public construction paths set it. Through the marker
     * constructor, one of the two accepted signatures leaves it null.
     */
    public final ChongZhiActivity activity;

    public RechargeBackClickListener(ChongZhiActivity activity) {
        // Reading the volatile hook once keeps the two checks below consistent with each other.
        final IncrementalChange incrementalChange = $change;
        // The outer reference is stored before any hook runs, so init$body already sees it set.
        // Reassigning the parameter later never changes the field.
        this.activity = activity;
        if (incrementalChange != null) {
            // init$args reads the arguments from this array, and slot 1 is read back so init$body
            // receives any activity it replaced.
            final Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = activity;
            // The reloaded class only ever selects Object(), already run by the implicit super call.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChongZhiActivity;)Ljava/lang/Object;",
                    initArgs);
            activity = (ChongZhiActivity) initArgs[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/RechargeBackClickListener;Lcom/peltera/live/activity/ChongZhiActivity;)V",
                    new Object[]{this, activity});
        }
    }

    /**
     * Used by reloaded code. The hash of args[0] selects either a null activity or the one in
     * args[1]. An unknown signature throws InstantReloadException with the class name.
     */
    RechargeBackClickListener(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.activity = null;
                break;
            case -1682749053:
                this.activity = (ChongZhiActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeBackClickListener"));
        }
    }

    @Override
    public void onClick(final View view) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else {
            // With the field left null by the marker constructor, this call throws
            // NullPointerException.
            activity.finish();
        }
    }

    /**
     * Bridge for reloaded code to reach Object's methods. The signature hash selects one of eleven
     * super$ wrappers, Number arguments are unboxed, primitive results are boxed, and void calls
     * give null.
     */
    public static Object access$super(RechargeBackClickListener instance, String signature, Object... args) {
        try {
            Object value;
            switch (signature.hashCode()) {
                case -2128160755:
                    value = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    value = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    value = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    value = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    value = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    value = null;
                    break;
                case 201261558:
                    value = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    value = null;
                    break;
                case 1403628309:
                    value = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    value = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    value = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeBackClickListener"));
            }
            return value;
        } catch (Throwable undeclared) {
            // Checked exceptions such as InterruptedException or CloneNotSupportedException pass
            // out of here unchanged.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast does not check anything and the original throwable is rethrown.
        // The return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper forwards straight to Object so access$super can call it.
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
