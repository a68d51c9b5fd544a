/*
 * Receives the reply of a SendHttp request and stores the consumed balance it carries in the
 * enclosing WatchLiveFragment. The constructor keeps that fragment. handleResult parses the JSON
 * reply with GsonUtils into a UserAccountEntity and hands getResult().getBalanceConsume() to the
 * fragment through WatchLiveFragment.access$1102. In each method, a non-null static $change
 * diverts the call to a loaded patch instead, and access$super, rethrow$ and the super$ helpers
 * serve that path.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.entity.UserAccountEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

public class BalanceResultListener implements SendHttp.ResultListener {
    // Instant Run hook; null unless a hot-swap patch is loaded
    public static transient volatile /* synthetic */ IncrementalChange $change;
    /**
     * Fragment whose balance handleResult updates; it is set first thing in the constructor,
     * before any patch dispatch.
     */
    public final /* synthetic */ WatchLiveFragment this$0;

    public BalanceResultListener(WatchLiveFragment this$0) {
        IncrementalChange incrementalChange = $change;
        // Because this assignment comes before the patch check, the field holds the passed
        // fragment even if a patch later substitutes another one for the body call.
        this.this$0 = this$0;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[2];
            initArgs[0] = initArgs;
            initArgs[1] = this$0;
            // initArgs carries itself at index 0 and the fragment at index 1; the patch returns an
            // array whose index 0 is the String name checked below.
            Object[] dispatched = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", initArgs);
            String str = (String) dispatched[0];
            // Reassigns only the parameter, so init$body below receives the fragment read back
            // from initArgs while the field keeps the original.
            this$0 = (WatchLiveFragment) initArgs[1];
            // Both listed hashes simply continue to the body call; any other name throws
            // InstantReloadException naming this class.
            switch (str.hashCode()) {
                case -1968665286:
                    break;
                case 371842443:
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/peltera/live/fragment/BalanceResultListener"}));
            }
        }
        // Without a patch the constructor does nothing beyond storing the fragment.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/BalanceResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[]{this, this$0});
        }
    }

    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && !result.isEmpty()) {
            // A null or empty reply is ignored, so the fragment keeps its previous value; so is a
            // reply that does not parse or has no result, such as an error reply.
            try {
                UserAccountEntity userAccountEntity = (UserAccountEntity) GsonUtils.fromJson(result, UserAccountEntity.class);
                // The stored value is whatever getBalanceConsume returns, with no check or
                // conversion here. An exception thrown inside access$1102 is absorbed by the same
                // empty catch, so a failure while storing also goes unreported.
                WatchLiveFragment.access$1102(this.this$0, userAccountEntity.getResult().getBalanceConsume());
            } catch (Exception e) {
            }
        }
    }

    // Lets a hot-swap patch call the Object methods of this instance
    public static Object access$super(BalanceResultListener target, String name, Object... args) {
        try {
            Object result;
            // Routes by name.hashCode() to the matching super$ helper, unboxing the wait timeouts
            // through Number and boxing hashCode and equals results; void helpers return null.
            switch (name.hashCode()) {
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
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                // An unknown name fails with InstantReloadException that reports the name, its
                // hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/peltera/live/fragment/BalanceResultListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone leave unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the same object, and the RuntimeException return
        // type lets the caller write throw rethrow$(...) to end its path.
        throw (T) thrown;
    }

    /**
     * These private helpers reach Object's own methods through super, which the static
     * access$super cannot call directly.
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
