/*
 * Handles the reply to a recharge order request. It parses RechargeData and, on success, starts an
 * Alipay or WX payment through BCPay for the returned rechargeNo. The amount comes from the
 * activity, and the activity's bcCallback receives the result. The Alipay path is taken only when
 * the string from access$400 equals "alipay"; any other value, null included, takes the WX path.
 * Before either request, a progress object from access$500 is shown. It is dismissed right away if
 * WX is unavailable; otherwise RechargePayCallback dismisses it. Hook forwarding, the marker
 * constructor and access$super follow the same pattern as the sibling classes.
 */
package com.peltera.live.activity;

import android.widget.Toast;

import cn.beecloud.BCPay;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.entity.RechargeData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.HashMap;
import java.util.Map;

public class RechargeOrderResultListener implements SendHttp.ResultListener {
    // Instant Run hook; when set, calls are redirected to the reloaded class.
    public static transient volatile IncrementalChange $change;
    /**
     * Owning activity. It supplies the payment type, the amount, the progress object, the Context
     * for BCPay and toasts, and bcCallback.
     */
    public final ChongZhiActivity this$0;

    public RechargeOrderResultListener(ChongZhiActivity activity) {
        // The hook is read once so both checks below act on the same value.
        final IncrementalChange incrementalChange = $change;
        this.this$0 = activity;
        if (incrementalChange != null) {
            // The arguments travel into init$args in this array, and slot 1 is read back for
            // init$body.
            final Object[] objectArray = new Object[2];
            objectArray[0] = objectArray;
            objectArray[1] = activity;
            // The reloaded class only ever selects Object(), already run by the implicit super call.
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChongZhiActivity;)Ljava/lang/Object;",
                    objectArray);
            activity = (ChongZhiActivity) objectArray[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/RechargeOrderResultListener;Lcom/peltera/live/activity/ChongZhiActivity;)V",
                    new Object[]{this, activity});
        }
    }

    /**
     * Used by reloaded code. The hash of args[0] either leaves this$0 null or takes the activity
     * from args[1]. An unknown signature throws InstantReloadException.
     */
    RechargeOrderResultListener(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1698267771:
                this.this$0 = (ChongZhiActivity) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeOrderResultListener"));
        }
    }

    @Override
    public void handleResult(final String result) {
        // A null reply does nothing. Any exception in parsing or in the payment setup is caught
        // and dropped, so on failure nothing further happens.
        final IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && result != "") {
            try {
                // The parsed RechargeData is handed to the activity through access$302 and read
                // back through access$300, so rechargeNo comes from this response.
                ChongZhiActivity.access$302(this$0, (RechargeData) GsonUtils.fromJson(result, RechargeData.class));

                if (ChongZhiActivity.access$300(this$0).getSuccess()) {
                    final String rechargeNo = ChongZhiActivity.access$300(this$0).getResult().getRechargeNo();
                    // rechargeNo is passed both as the bill number argument and in the optional
                    // map under the key "rechargeNo".
                    final Map<String, String> optional = new HashMap<>();
                    optional.put("rechargeNo", rechargeNo);
                    // Calling equals on the constant keeps a null payment type from throwing; null
                    // goes to the WX branch.
                    if ("alipay".equals(ChongZhiActivity.access$400(this$0))) {
                        // The object from access$500 is shown before each request and dismissed in
                        // RechargePayCallback.done, or just below when WX is unavailable.
                        ChongZhiActivity.access$500(this$0).show();
                        // The amount is read through access$200, the counterpart of the access$202
                        // write in RechargeAmountWatcher. It is the typed amount times 100, so
                        // typing 12 sends 1200.
                        BCPay.getInstance(this$0).reqAliPaymentAsync("秀态支付", ChongZhiActivity.access$200(this$0), rechargeNo, optional, this$0.bcCallback);
                    } else {
                        ChongZhiActivity.access$500(this$0).show();
                        // Both checks must pass. If either fails, no payment is requested and the
                        // toast below is shown instead.
                        if (BCPay.isWXAppInstalledAndSupported() && BCPay.isWXPaySupported()) {
                            BCPay.getInstance(this$0).reqWXPaymentAsync("秀态支付", ChongZhiActivity.access$200(this$0), rechargeNo, optional, this$0.bcCallback);
                        } else {
                            // A length argument of 1 is Toast.LENGTH_LONG. The progress object is
                            // dismissed here because no callback will run to dismiss it.
                            Toast.makeText(this$0, "您尚未安装微信或者安装的微信版本不支持", 1).show();
                            ChongZhiActivity.access$500(this$0).dismiss();
                        }
                    }
                } else {
                    // A reply that parses but whose getSuccess() is false shows a TipstUtils tip
                    // and starts no payment.
                    TipstUtils.show("获取数据失败");
                }
            } catch (final Exception ex) {
            }
        }
    }

    /**
     * Reloaded code reaches Object's methods on an instance through this. The hash of the
     * signature picks one of eleven super$ wrappers, and void calls return null.
     */
    public static Object access$super(RechargeOrderResultListener instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/RechargeOrderResultListener"));
            }
            return value;
        } catch (Throwable undeclared) {
            // Exceptions from the wrappers or the default branch are rethrown as they are, checked
            // ones included.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to erased T checks nothing, so the original throwable propagates. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * The super$ methods only forward to Object so that access$super can call them.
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
