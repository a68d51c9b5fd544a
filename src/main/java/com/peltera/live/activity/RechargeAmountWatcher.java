/*
 * Reacts to each edit of an amount field in ChongZhiActivity. It rewrites a second view to the
 * payment label with the typed text, then stores the typed amount multiplied by 100 on the
 * activity. beforeTextChanged and afterTextChanged have no body beyond the $change check. When
 * that hook is set, they forward their arguments to the reloaded class, as every entry point here
 * does. The marker constructor and access$super exist for reloaded code and choose their behaviour
 * by the hash code of a signature string.
 */
package com.peltera.live.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class RechargeAmountWatcher implements TextWatcher {
    // Instant Run hook; when set, calls are redirected to the reloaded class.
    public static transient volatile IncrementalChange $change;
    /**
     * Owning activity. The input view, label view and stored amount are reached through
     * access$000, access$100 and access$202.
     */
    public final ChongZhiActivity this$0;

    public RechargeAmountWatcher(ChongZhiActivity activity) {
        // $change is read once so that both checks use the same hook value even if another thread
        // replaces it.
        final IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        if (incrementalChange != null) {
            // The array carries the arguments into init$args, and slot 1 is read back so a
            // replaced activity is what init$body gets.
            final Object[] objectArray = new Object[2];
            objectArray[0] = objectArray;
            objectArray[1] = activity;
            // The reloaded class only ever selects Object(), already run by the implicit super call.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChongZhiActivity;)Ljava/lang/Object;",
                    objectArray);
            // Only the local changes; this$0 was already assigned from the caller's activity.
            activity = (ChongZhiActivity) objectArray[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/RechargeAmountWatcher;Lcom/peltera/live/activity/ChongZhiActivity;)V",
                    new Object[]{this, activity});
        }
    }

    /**
     * Used by reloaded code. The hash of args[0] either leaves this$0 null or takes the activity
     * from args[1]. Any other signature throws InstantReloadException naming this class.
     */
    RechargeAmountWatcher(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1690508412:
                this.this$0 = (ChongZhiActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeAmountWatcher"));
        }
    }

    /**
     * Without the hook this is a no-op. The Integer boxing only lets the three ints travel in the
     * Object[] passed to the hook.
     */
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("beforeTextChanged.(Ljava/lang/CharSequence;III)V",
                    new Object[]{this, s, new Integer(start), new Integer(count), new Integer(after)});
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onTextChanged.(Ljava/lang/CharSequence;III)V",
                    new Object[]{this, s, new Integer(start), new Integer(before), new Integer(count)});
        } else {
            // The label is set before parsing, so it always shows the raw text. For example,
            // typing "12a" shows the label with 12a even though the stored amount is not updated.
            ChongZhiActivity.access$100(this$0).setText("支付费用:" + ChongZhiActivity.access$000(this$0).getText().toString() + "元");

            try {
                // The text must be a whole number; it is stored as that number times 100, so 12
                // becomes 1200. Text like "12.5" or an empty field throws NumberFormatException,
                // which is printed, and the previous stored amount stays. Inputs above 21474836
                // overflow int when multiplied and wrap to a wrong value.
                ChongZhiActivity.access$202(this$0, Integer.parseInt(ChongZhiActivity.access$000(this$0).getText().toString()) * 100);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No work happens here unless the hook is set.
     */
    @Override
    public void afterTextChanged(final Editable s) {
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("afterTextChanged.(Landroid/text/Editable;)V", new Object[]{this, s});
        }
    }

    /**
     * Reloaded code calls Object methods on an instance through this. The signature's hash picks
     * one of eleven super$ wrappers, numeric arguments are unboxed from Number, and void calls
     * yield null.
     */
    public static Object access$super(RechargeAmountWatcher instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeAmountWatcher"));
            }
            return value;
        } catch (Throwable undeclared) {
            // Whatever the wrapper or the default branch throws, checked or not, propagates
            // unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to erased T is unchecked, so the throwable itself is rethrown. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }

    /**
     * These super$ methods only forward to Object's implementations so that access$super can reach
     * them.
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
