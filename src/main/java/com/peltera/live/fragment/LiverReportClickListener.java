/*
 * Sends a report about the current live stream when a view is clicked. onClick builds a parameter
 * map from the stored "uno" preference and the fragment's live ID and uno. It then calls
 * SendHttp.SendHttpRequest for "live.report" with a new LiverReportResultListener. When the static
 * $change hook is set, the constructor and onClick are forwarded through _access$dispatch, and the
 * second constructor and access$super serve that hook.
 */
package com.peltera.live.fragment;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.utils.SendHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Click listener that sends a "live.report" request and hands the response to
 * LiverReportResultListener.
 */
public class LiverReportClickListener implements View.OnClickListener {

    /**
     * Copied into a local on each call; a null value means the listener's own code runs.
     */
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment fragment;

    public LiverReportClickListener(WatchLiveFragment fragment) {
        IncrementalChange incrementalChange = $change;
        // Assigned from the original argument before dispatch, so a replacement written into args
        // by init$args reaches only init$body.
        this.fragment = fragment;
        if (incrementalChange != null) {
            // Instant Run hook: a patched class may replace the constructor arguments
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", args);
            fragment = (WatchLiveFragment) args[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiverReportClickListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V",
                    new Object[]{this, fragment});
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else {
            // A new map is built on each click, so the values reflect the preferences and fragment
            // state at that moment.
            Map<String, String> map = new HashMap<>();
            // Falls back to "" when no "uno" is stored; no login check is made before the request
            // is sent.
            map.put("reportUno", MyApplication.getSharedPreferences().getString("uno", ""));
            map.put("liveId", WatchLiveFragment.getLiveId(this.fragment));
            map.put("uno", WatchLiveFragment.getUno(this.fragment));
            // The request is tied to the fragment's current activity. The response is handled only
            // in LiverReportResultListener, which shows a tip on success.
            SendHttp.SendHttpRequest(this.fragment.getActivity(), "live.report", map, false, null, new LiverReportResultListener(this));
        }
    }

    /**
     * The signature hash in args[0] picks the case. One value leaves fragment null, and another
     * casts it from args[1]. Others throw InstantReloadException.
     */
    LiverReportClickListener(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.fragment = null;
                break;
            case 852922701:
                this.fragment = (WatchLiveFragment) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverReportClickListener"));
        }
    }

    /**
     * Translates a signature hash into a call to one of Object's methods on instance. Results are
     * boxed, void calls return null, and wait arguments are read through Number.
     */
    public static Object access$super(LiverReportClickListener instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverReportClickListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, including checked ones the bridges declare, is rethrown unchecked.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reaches Object's toString directly, bypassing any override, for use by access$super.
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
     * This class is not Cloneable, so the call ends in CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
