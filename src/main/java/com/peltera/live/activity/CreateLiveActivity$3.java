package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

/**
 * 添加专属粉丝结果
 * */
public class CreateLiveActivity$3 implements SendHttp.ResultListener {
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private void super$wait(long millis) throws InterruptedException {
        super.wait(millis);
    }

    private void super$notify() {
        super.notify();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long millis, int nanos) throws InterruptedException {
        super.wait(millis, nanos);
    }

    private String super$toString() {
        return super.toString();
    }

    // Instant Run hook: when set, calls are redirected to the hot-swapped implementation
    public static transient volatile IncrementalChange $change;
    public final CreateLiveActivity this$0;

    public CreateLiveActivity$3(CreateLiveActivity createLiveActivity) {
        IncrementalChange incrementalChange = $change;
        // Assigned before any dispatch, so the field holds the original activity even when
        // init$args rewrites slot 1.
        this.this$0 = createLiveActivity;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[2];
            // The handler gets the array through slot 0, and arguments are read back from it after
            // the call.
            initArgs[0] = initArgs;
            initArgs[1] = createLiveActivity;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/CreateLiveActivity;)Ljava/lang/Object;", initArgs);
            createLiveActivity = (CreateLiveActivity) initArgs[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/CreateLiveActivity$3;Lcom/peltera/live/activity/CreateLiveActivity;)V", new Object[]{this, createLiveActivity});
        }
    }

    @Override
    public void handleResult(String result) {
        // Read once, so the null check and the dispatch use the same hook.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
            // Returning here skips the original logging entirely.
            return;
        }
        try {
            // The response is only logged, whatever it contains. Nothing is parsed, so an error
            // body from the server shows no toast here.
            LogUtils.e("ADD_EXC_FANS", result);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            LogUtils.e("ADD_EXC_FANS", exception.toString());
            TipstUtils.show("\u4e13\u5c5e\u7c89\u4e1d\u6dfb\u52a0\u5931\u8d25");
        }
    }

    // Lets a hot-swapped implementation call the Object methods of this instance
    public static Object access$super(CreateLiveActivity$3 instance, String methodId, Object... args) {
        try {
            // Only the Object methods listed here are reachable, and any other id throws
            // InstantReloadException.
            switch (methodId.hashCode()) {
                case -2128160755:
                    return instance.super$toString();
                case -1600833221:
                    // The two-argument wait takes a long timeout, then an int nanos value, in that
                    // order.
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    return null;
                case -1554832987:
                    instance.super$finalize();
                    return null;
                case -1166127280:
                    instance.super$notify();
                    return null;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    return null;
                case -712101345:
                    instance.super$notifyAll();
                    return null;
                case 201261558:
                    return instance.super$getClass();
                case 244142972:
                    instance.super$wait();
                    return null;
                case 1403628309:
                    return Integer.valueOf(instance.super$hashCode());
                case 1814730534:
                    return Boolean.valueOf(instance.super$equals(args[0]));
                case 2025021518:
                    return instance.super$clone();
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/CreateLiveActivity$3"));
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable object is thrown as it is.
        throw (T) thrown;
    }
}
