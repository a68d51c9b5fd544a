/*
 * Handles the HTTP reply that carries the gift list for WatchLiveFragment. A non-empty JSON string
 * whose success flag is true is mapped to a GiftListEntity, handed to the fragment through
 * access$1202, and then access$1300 is called on the fragment. A false flag or malformed JSON
 * shows a tip instead. When the static $change dispatcher is set, the constructor and handleResult
 * forward to it, and access$super, checkInitTarget and rethrow$ let that patch reach the Object
 * methods and report unknown targets.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.entity.GiftListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftListResultListener implements SendHttp.ResultListener {

    /**
     * Instant Run patch dispatcher; null while no patch is loaded.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Fragment that receives the parsed list; it is final, so every reply handled by this listener
     * goes to the same fragment.
     */
    public final WatchLiveFragment this$0;

    public GiftListResultListener(WatchLiveFragment this$0) {
        // $change is volatile and read once into a local, so one constructor run uses a single
        // dispatcher even if a patch is loaded meanwhile.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            final Object[] array = new Object[2];
            // Slot 0 holds the array itself, so the patch can write replacement arguments back
            // into it; slot 1 is read back after the dispatch.
            array[0] = array;
            array[1] = this$0;
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", array);
            // The field was already assigned above, so a fragment substituted by the patch reaches
            // only the init$body call below, not this$0.
            this$0 = (WatchLiveFragment) array[1];
            // The returned array names the constructor the patch picked; an unknown name throws
            // here, before init$body runs.
            checkInitTarget(initArgs);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/GiftListResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[] { this, this$0 });
        }
    }

    @Override
    public void handleResult(final String result) {
        // With a patch loaded the whole method is delegated, and the local logic below is skipped.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] { this, result });
            return;
        }
        // A null or empty reply is ignored without any tip, and the fragment is not called.
        if (result != null && !result.isEmpty()) {
            try {
                // getBoolean throws JSONException when success is missing or not a boolean, which
                // lands in the catch below; on the success path the same string is parsed a second
                // time by GsonUtils.
                final boolean bool = new JSONObject(result).getBoolean("success");
                if (bool) {
                    WatchLiveFragment.access$1202(this.this$0, new GiftListEntity());
                    WatchLiveFragment.access$1202(this.this$0, (GiftListEntity)GsonUtils.fromJson(result, GiftListEntity.class));
                    // Runs only after access$1202 has been given the parsed entity; neither
                    // failure path reaches this call.
                    WatchLiveFragment.access$1300(this.this$0);
                }
                else {
                    // Shown when the server answered with success false; the text reports that the
                    // gift information is abnormal.
                    TipstUtils.show("礼物信息异常");
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                // Shown for JSON that cannot be read; the text says the gift information failed to
                // parse, and nothing is passed to the fragment.
                TipstUtils.show("礼物信息解析失败");
            }
        }
    }

    // 校验补丁选中的构造方法是否为已知的构造方法
    private static void checkInitTarget(Object[] args) {
        String target = (String) args[0];
        // Only the two hash codes below pass; any other target string aborts with
        // InstantReloadException through rethrow$.
        switch (target.hashCode()) {
            case -1968665286:
            case 1240447639:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        target, Integer.valueOf(target.hashCode()), "com/peltera/live/fragment/GiftListResultListener")));
        }
    }

    // 供 Instant Run 补丁调用父类方法
    public static Object access$super(GiftListResultListener target, String methodName, Object... args) {
        try {
            Object result;
            // Picks the Object method by the hash of methodName; args holds that call's arguments
            // in order, and numeric ones are unboxed through Number.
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
                    // Primitive results are boxed because the method returns Object; void methods
                    // yield null.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/fragment/GiftListResultListener"));
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including the InstantReloadException for an unknown name and
            // checked ones such as InterruptedException, leaves unwrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument as an unchecked type, so checked exceptions need no throws clause; it
     * never returns, and the RuntimeException type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation so that the static access$super can reach
     * it on a given instance.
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
