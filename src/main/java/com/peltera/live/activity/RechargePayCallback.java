/*
 * Receives the payment SDK's asynchronous result. It casts the result to BCPayResult, dismisses
 * the activity's progress object from access$500, and passes the result to a RechargePayResultTask
 * run through runOnUiThread, which shows the outcome. Like the sibling classes, each entry point
 * first defers to the static $change hook when it is set. A marker constructor and access$super
 * let reloaded code create instances and call Object methods, both selected by the hash of a
 * signature string.
 */
package com.peltera.live.activity;

import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Payment SDK callback passed as bcCallback to both the Alipay and the WX requests in
 * RechargeOrderResultListener.
 */
public class RechargePayCallback implements BCCallback {
    // Instant Run hook; when set, calls are redirected to the reloaded class.
    public static transient volatile IncrementalChange $change;
    /**
     * Owning activity. It is used here for the progress object and runOnUiThread, and
     * RechargePayResultTask reaches it again through this field.
     */
    public final ChongZhiActivity this$0;

    public RechargePayCallback(ChongZhiActivity activity) {
        // The volatile hook is read once so the two checks agree.
        final IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        if (incrementalChange != null) {
            // init$args reads the arguments from this array, and slot 1 is read back so a replaced
            // activity reaches init$body.
            final Object[] objectArray = new Object[2];
            objectArray[0] = objectArray;
            objectArray[1] = activity;
            // The reloaded class only ever selects Object(), already run by the implicit super call.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChongZhiActivity;)Ljava/lang/Object;",
                    objectArray);
            activity = (ChongZhiActivity) objectArray[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/RechargePayCallback;Lcom/peltera/live/activity/ChongZhiActivity;)V",
                    new Object[]{this, activity});
        }
    }

    /**
     * Used by reloaded code. The hash of args[0] selects either a null this$0 or the activity in
     * args[1]. Any other signature throws InstantReloadException.
     */
    RechargePayCallback(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1706027130:
                this.this$0 = (ChongZhiActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargePayCallback"));
        }
    }

    /**
     * The cast assumes the SDK always delivers a BCPayResult. Any other BCResult subtype throws
     * ClassCastException before the dismiss, leaving the progress object showing.
     */
    public void done(final BCResult result) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("done.(Lcn/beecloud/async/BCResult;)V", new Object[]{this, result});
        } else {
            final BCPayResult bcPayResult = (BCPayResult) result;
            // Pairs with the show() in RechargeOrderResultListener and runs for every outcome before any
            // toast.
            ChongZhiActivity.access$500(this$0).dismiss();
            // runOnUiThread runs the task at once if this is the UI thread and otherwise posts it
            // there. The task gets this callback rather than the activity and reaches the activity
            // through this$0.
            this$0.runOnUiThread(new RechargePayResultTask(this, bcPayResult));
        }
    }

    /**
     * Bridge for reloaded code to Object's methods. The signature hash picks one of eleven super$
     * wrappers, arguments are unboxed from Number, and void calls return null.
     */
    public static Object access$super(RechargePayCallback instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargePayCallback"));
            }
            return value;
        } catch (Throwable undeclared) {
            // Checked exceptions from wait, finalize or clone leave this method unwrapped.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to erased T is unchecked, so the same throwable is rethrown. The declared
        // return only lets the caller use throw.
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper forwards to Object so access$super can invoke it.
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
