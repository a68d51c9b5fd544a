/*
 * Turns one BCPayResult into user feedback on the UI thread. Each of SUCCESS, CANCEL, FAIL and
 * UNKNOWN gets its own toast, and any other value gets "invalid return". Only SUCCESS also calls
 * access$600 on the activity, and FAIL also logs its message. After any outcome, a non-null bill
 * id is logged. The activity is reached through the RechargePayCallback that created the task.
 * Hook forwarding and the reload-only members follow the same pattern as the sibling classes.
 */
package com.peltera.live.activity;

import android.util.Log;
import android.widget.Toast;

import cn.beecloud.entity.BCPayResult;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Shows the payment outcome to the user. It is posted to the UI thread by RechargePayCallback.done.
 */
public class RechargePayResultTask implements Runnable {
    // Instant Run hook; when set, calls are redirected to the reloaded class.
    public static transient volatile IncrementalChange $change;
    /**
     * Creating callback; its this$0 is the activity used for toasts and for access$600.
     */
    public final RechargePayCallback this$1;
    /**
     * Result delivered to RechargePayCallback.done, kept until run() executes on the UI thread.
     */
    public final BCPayResult val$bcPayResult;

    public RechargePayResultTask(RechargePayCallback listener, final BCPayResult bcPayResult) {
        // The hook is read once so both checks below use the same value.
        final IncrementalChange incrementalChange = $change;
        this.this$1 = listener;
        this.val$bcPayResult = bcPayResult;
        // The local only carries the result, possibly replaced by init$args, into init$body. The
        // fields above already hold the caller's values.
        BCPayResult payResult;
        if (incrementalChange != null) {
            // The arguments go into init$args in this array, and slots 1 and 2 are read back for
            // init$body.
            final Object[] objectArray = new Object[3];
            objectArray[0] = objectArray;
            objectArray[1] = listener;
            objectArray[2] = bcPayResult;
            // The reloaded class only ever selects Object(), already run by the implicit super call.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/RechargePayCallback;Lcn/beecloud/entity/BCPayResult;)Ljava/lang/Object;",
                    objectArray);
            listener = (RechargePayCallback) objectArray[1];
            payResult = (BCPayResult) objectArray[2];
        } else {
            payResult = bcPayResult;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/RechargePayResultTask;Lcom/peltera/live/activity/RechargePayCallback;Lcn/beecloud/entity/BCPayResult;)V",
                    new Object[]{this, listener, payResult});
        }
    }

    /**
     * Used by reloaded code. The hash of args[0] either leaves both fields null or fills them from
     * args[1] and args[2]. An unknown signature throws InstantReloadException.
     */
    RechargePayResultTask(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$1 = null;
                this.val$bcPayResult = null;
                break;
            case -1199836286:
                this.this$1 = (RechargePayCallback) args[1];
                this.val$bcPayResult = (BCPayResult) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargePayResultTask"));
        }
    }

    @Override
    public void run() {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // equals is called on the result string itself, so a null getResult() throws
            // NullPointerException and no toast or log follows.
            final String result = val$bcPayResult.getResult();
            if (result.equals("SUCCESS")) {
                // access$600 runs on the activity before the success toast is shown.
                ChongZhiActivity.access$600(this$1.this$0);
                Toast.makeText(this$1.this$0, "用户支付成功", 1).show();
            } else if (result.equals("CANCEL")) {
                Toast.makeText(this$1.this$0, "用户取消支付", 1).show();
            } else if (result.equals("FAIL")) {
                // The message joins code, message and detail with " # ". For example, code 3,
                // message X and detail Y give the prefix followed by "3 # X # Y". A null message
                // or detail appears as the text null.
                String toastMsg = "支付失败, 原因: " + String.valueOf(val$bcPayResult.getErrCode()) + " # " + val$bcPayResult.getErrMsg() +
                        " # " + val$bcPayResult.getDetailInfo();
                // getErrMsg() and getDetailInfo() are dereferenced here, so a null from either
                // throws NullPointerException before any toast. When both conditions hold, the
                // fixed text replaces the joined message.
                if (val$bcPayResult.getErrMsg().equals("PAY_FACTOR_NOT_SET")
                        && val$bcPayResult.getDetailInfo().startsWith("支付宝参数")) {
                    toastMsg = "支付失败：由于支付宝政策原因，故不再提供支付宝支付的测试功能，给您带来的不便，敬请谅解";
                }

                Toast.makeText(this$1.this$0, toastMsg, 1).show();
                // The text shown, whether joined or replaced, is also logged at error level under
                // the tag ChongZhiActivity.
                Log.e("ChongZhiActivity", toastMsg);
            } else if (result.equals("UNKNOWN")) {
                Toast.makeText(this$1.this$0, "订单状态未知", 1).show();
            } else {
                // Matching is exact and case-sensitive, so a value such as "success" lands here.
                Toast.makeText(this$1.this$0, "invalid return", 1).show();
            }

            // Runs after every branch, so the bill id is logged as a warning whenever the result
            // carries one, even on failure or cancel.
            if (val$bcPayResult.getId() != null) {
                Log.w("ChongZhiActivity", "bill id retrieved : " + val$bcPayResult.getId());
            }
        }
    }

    /**
     * Lets reloaded code call Object methods on an instance. The signature hash selects one of
     * eleven super$ wrappers, Number arguments are unboxed, and void calls return null.
     */
    public static Object access$super(RechargePayResultTask instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargePayResultTask"));
            }
            return value;
        } catch (Throwable undeclared) {
            // Anything thrown inside, checked exceptions included, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable propagates. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * The super$ methods only forward to Object so that access$super can reach those
     * implementations.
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
