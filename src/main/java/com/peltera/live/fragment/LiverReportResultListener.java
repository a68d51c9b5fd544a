/*
 * Shows a confirmation tip when a report response signals success. handleResult parses the body as
 * a JSON object and reads its "success" value. true shows a tip, and false does nothing. Malformed
 * JSON, or a missing "success" or one that cannot be read as a boolean, is caught as JSONException
 * and printed. When the static $change hook is set, the constructor and handleResult go through
 * _access$dispatch instead.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result callback for the report request sent by LiverReportClickListener.
 */
public class LiverReportResultListener implements SendHttp.ResultListener {

    /**
     * Read into a local per call; null selects the class's own method bodies.
     */
    public static transient volatile IncrementalChange $change;
    public final LiverReportClickListener reportClickListener;

    public LiverReportResultListener(LiverReportClickListener reportClickListener) {
        IncrementalChange incrementalChange = $change;
        // Set before the hook runs, so a value replaced in args by init$args reaches only
        // init$body.
        this.reportClickListener = reportClickListener;
        if (incrementalChange != null) {
            // Instant Run hook: a patched class may replace the constructor arguments
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = reportClickListener;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/LiverReportClickListener;)Ljava/lang/Object;", args);
            reportClickListener = (LiverReportClickListener) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiverReportResultListener;Lcom/peltera/live/fragment/LiverReportClickListener;)V",
                    new Object[]{this, reportClickListener});
        }
    }

    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
            // The early return keeps the local JSON handling from running after the hook has
            // handled the call.
            return;
        }
        try {
            // For example, {"success":true} shows the tip and {"success":false} shows nothing.
            // {"ok":true} throws JSONException at getBoolean and only prints a stack trace.
            if (new JSONObject(result).getBoolean("success")) {
                TipstUtils.show("举报成功");
            }
        } catch (JSONException e) {
            // Only JSONException is caught; other exceptions reach the caller.
            e.printStackTrace();
        }
    }

    /**
     * One recognised signature hash leaves reportClickListener null, and another casts it from
     * args[1]. Any other hash throws InstantReloadException.
     */
    LiverReportResultListener(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.reportClickListener = null;
                break;
            case -2714387:
                this.reportClickListener = (LiverReportClickListener) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverReportResultListener"));
        }
    }

    /**
     * Selects one of Object's methods by signature hash and invokes it on instance through a
     * private bridge. Boxed results are returned, and null is returned for void calls.
     */
    public static Object access$super(LiverReportResultListener instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverReportResultListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from the bridges leave here without being declared.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private bridges such as this give access$super a route to Object's implementation on a given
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

    /**
     * Ends in CloneNotSupportedException because this class does not implement Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
