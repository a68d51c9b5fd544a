/*
 * Takes the response body for a host's user info and shows it in a WatchLiveFragment. handleResult
 * ignores a null or empty body. Otherwise it resets the fragment's stored UserInfoData, parses the
 * JSON body with GsonUtils, stores the result and passes the stored value to showLiverInfo. A
 * failure is logged and shown as a tip instead of escaping. When the static $change hook is set,
 * the constructor and handleResult go through _access$dispatch instead.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.entity.UserInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class LiverInfoResultListener implements SendHttp.ResultListener {

    /**
     * Checked once per call; while it is null, the class's own bodies run.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The only instance state; every result is written into this fragment through its static
     * accessors.
     */
    public final WatchLiveFragment fragment;

    public LiverInfoResultListener(WatchLiveFragment fragment) {
        IncrementalChange incrementalChange = $change;
        // Set before the hook runs, so a fragment swapped into args by init$args reaches only
        // init$body.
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
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiverInfoResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V",
                    new Object[]{this, fragment});
        }
    }

    /**
     * Receives the raw response body as a string and returns nothing. The outcome shows only
     * through the fragment's stored user info, the liver info display, or a tip.
     */
    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && !result.equals("")) {
            // setUserInfo first gets a fresh UserInfoData. If fromJson then throws, that empty
            // object is the last value passed, not whatever was stored before.
            WatchLiveFragment.setUserInfo(this.fragment, new UserInfoData());
            try {
                WatchLiveFragment.setUserInfo(this.fragment, GsonUtils.fromJson(result, UserInfoData.class));
                // showLiverInfo gets the value read back through getUserInfo, after the parsed object
                // has been passed in.
                WatchLiveFragment.showLiverInfo(this.fragment, WatchLiveFragment.getUserInfo(this.fragment));
            } catch (Exception e) {
                // Any Exception from parsing or from showLiverInfo lands here. It is logged under
                // "user.info", and a fixed tip is shown.
                LogUtils.e("user.info", e.toString());
                TipstUtils.show("数据解析异常");
            }
        }
    }

    /**
     * One recognised signature hash leaves fragment null, and another takes it from args[1]. Any
     * other hash throws InstantReloadException naming this class.
     */
    LiverInfoResultListener(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                this.fragment = null;
                break;
            case 612382572:
                this.fragment = (WatchLiveFragment) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverInfoResultListener"));
        }
    }

    /**
     * Routes a signature hash to one of Object's methods on instance through the super$ bridges.
     * int and boolean results are boxed, void calls give null, and unknown hashes throw
     * InstantReloadException.
     */
    public static Object access$super(LiverInfoResultListener instance, String signature, Object... args) {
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiverInfoResultListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize and clone pass through here undeclared.
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridges like this let the static access$super invoke the superclass implementation on a
     * specific instance.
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
     * Throws CloneNotSupportedException, since this class does not implement Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
