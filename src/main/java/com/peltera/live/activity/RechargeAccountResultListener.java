/*
 * Handles the HTTP reply for account info. If the reply parses and reports success, it writes the
 * getBalanceConsume value into a view of the owning ChongZhiActivity and keeps the account number
 * on that activity. Each entry point first reads the static $change hook; when the hook is set,
 * the call and its arguments go to the reloaded class and the local body is skipped. The
 * Object[]-and-marker constructor and access$super let reloaded code build instances and reach
 * Object's own methods, picking the target by the hash code of a signature string.
 */
package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.entity.AccountInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class RechargeAccountResultListener implements SendHttp.ResultListener {
    // Instant Run hook; when set, calls are redirected to the reloaded class.
    public static transient volatile IncrementalChange $change;
    /**
     * Owning activity; every read and write in handleResult goes through its static access$
     * helpers rather than touching fields directly.
     */
    public final ChongZhiActivity this$0;

    public RechargeAccountResultListener(ChongZhiActivity activity) {
        // $change is volatile and read once into a local, so both hook checks below see the same
        // value even if the hook is swapped meanwhile.
        final IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        if (incrementalChange != null) {
            // init$args gets the arguments in this array, and slot 1 is read back afterwards so
            // that a replaced argument is what init$body receives.
            final Object[] objectArray = new Object[2];
            objectArray[0] = objectArray;
            objectArray[1] = activity;
            // The reloaded class only ever selects Object(), already run by the implicit super call.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChongZhiActivity;)Ljava/lang/Object;",
                    objectArray);
            // Only the local parameter can change here; this$0 keeps the activity passed in by the
            // caller.
            activity = (ChongZhiActivity) objectArray[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/RechargeAccountResultListener;Lcom/peltera/live/activity/ChongZhiActivity;)V",
                    new Object[]{this, activity});
        }
    }

    /**
     * Used by reloaded code. The hash of the signature in args[0] picks one of two forms: one
     * leaves this$0 null, the other takes the activity from args[1]. Any other signature throws
     * InstantReloadException naming this class.
     */
    RechargeAccountResultListener(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1713786489:
                this.this$0 = (ChongZhiActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeAccountResultListener"));
        }
    }

    /**
     * Runs with the raw reply text, and a null reply does nothing. Any exception from parsing or
     * from the getter chain is caught and dropped, so on failure the screen keeps what it showed
     * before.
     */
    @Override
    public void handleResult(final String result) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && result != "") {
            try {
                // The parsed AccountInfoData goes to the activity through access$702, and each
                // later read goes through access$700, so the balance and account number both come
                // from this one response.
                ChongZhiActivity.access$702(this$0, (AccountInfoData) GsonUtils.fromJson(result, AccountInfoData.class));

                // When getSuccess() is false, the only effects are the stored parsed object and a
                // TipstUtils tip.
                if (ChongZhiActivity.access$700(this$0).getSuccess()) {
                    ChongZhiActivity.access$800(this$0).setText(ChongZhiActivity.access$700(this$0)
                            .getResult().getBalanceConsume());

                    // The account number is stored after the balance text is set. If getResult()
                    // returns null, the first chain already throws, so neither the text nor the
                    // number changes.
                    ChongZhiActivity.access$902(this$0, ChongZhiActivity.access$700(this$0)
                            .getResult().getAccountNo());
                } else {
                    TipstUtils.show("获取数据失败");
                }
            } catch (final Exception ex) {
            }
        }
    }

    /**
     * Lets reloaded code call Object's methods on an instance. The signature's hash picks one of
     * eleven private super$ wrappers. Number arguments are unboxed, int and boolean results are
     * boxed, and void calls return null.
     */
    public static Object access$super(RechargeAccountResultListener instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeAccountResultListener"));
            }
            return value;
        } catch (Throwable undeclared) {
            // Checked exceptions from wait, finalize or clone, and the InstantReloadException
            // above, leave unchanged because rethrow$ throws them without wrapping.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates. The
        // RuntimeException return type exists only so callers can write throw in front of the
        // call.
        throw (T) thrown;
    }

    /**
     * Each super$ method just forwards to Object's implementation, so access$super can reach it
     * from outside the class.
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
