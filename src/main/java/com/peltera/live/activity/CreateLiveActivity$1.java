package com.peltera.live.activity;

import android.app.Activity;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.seldenex.yeepolive.bean.LiveDataBean;
import com.seldenex.yeepolive.listener.OnLiveListener;
import com.peltera.live.utils.TipstUtils;

/**
 * 直播创建与连接回调
 * */
public class CreateLiveActivity$1 implements OnLiveListener {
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

    public CreateLiveActivity$1(CreateLiveActivity createLiveActivity) {
        // $change is read once, so every branch of this call sees the same hook even if the
        // volatile field is swapped mid-call.
        IncrementalChange incrementalChange = $change;
        this.this$0 = createLiveActivity;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[2];
            // Slot 0 holds the array itself. Arguments are read back from this array after the
            // init$args call.
            initArgs[0] = initArgs;
            initArgs[1] = createLiveActivity;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/CreateLiveActivity;)Ljava/lang/Object;", initArgs);
            // A replacement init$args may rewrite slot 1. The new value reaches only init$body
            // below, because this$0 was already assigned from the original argument.
            createLiveActivity = (CreateLiveActivity) initArgs[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/CreateLiveActivity$1;Lcom/peltera/live/activity/CreateLiveActivity;)V", new Object[]{this, createLiveActivity});
        }
    }

    public void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onLiveCreateSuccess.(Landroid/app/Activity;Lcom/seldenex/yeepolive/bean/LiveDataBean;)V", new Object[]{this, activity, liveDataBean});
            // With a replacement installed, the original body never runs.
            return;
        }
        // liveDataBean must not be null, because toString is called on it before the live id is
        // read.
        Log.w("onLiveCreateSuccess", "LiveDataBean:" + liveDataBean.toString());
        com.peltera.live.activity.CreateLiveActivity.access$000(this.this$0, liveDataBean.getLive_id());
    }

    public void onLiveCreateFailed(Activity activity, String msg, Exception exception) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onLiveCreateFailed.(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/Exception;)V", new Object[]{this, activity, msg, exception});
            return;
        }
        Log.e("onLiveCreateFailed", msg);
        // msg is appended with no separator, and a null msg is concatenated as the text "null".
        TipstUtils.show("\u76f4\u64ad\u9891\u9053\u521b\u5efa\u5931\u8d25" + msg);
    }

    public void onLiveConnectSuccess(Activity activity) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onLiveConnectSuccess.(Landroid/app/Activity;)V", new Object[]{this, activity});
            return;
        }
        // Connection success is only logged, and nothing on screen changes here.
        Log.w("onLiveConnectSuccess", "\u76f4\u64ad\u8fde\u63a5\u6210\u529f \u5f00\u59cb\u63a8\u6d41\uff0c\u89c2\u770b\u7aef\u53ef\u89c2\u770b");
    }

    public void onLiveConnectFailed(Activity activity, String msg) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onLiveConnectFailed.(Landroid/app/Activity;Ljava/lang/String;)V", new Object[]{this, activity, msg});
            return;
        }
        Log.e("onLiveConnectFailed", msg);
        TipstUtils.show("\u76f4\u64ad\u8fde\u63a5\u5931\u8d25" + msg);
    }

    // Lets a hot-swapped implementation call the Object methods of this instance
    public static Object access$super(CreateLiveActivity$1 instance, String methodId, Object... args) {
        try {
            // Dispatch keys on the hashCode of the method id. Each case constant must equal the
            // hashCode of the id string the swapped-in code sends, or the call falls to the
            // default and throws.
            switch (methodId.hashCode()) {
                case -2128160755:
                    return instance.super$toString();
                case -1600833221:
                    // Arguments arrive boxed, and casting through Number accepts any numeric
                    // wrapper.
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
                            methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/CreateLiveActivity$1"));
            }
        } catch (Throwable throwable) {
            // rethrow$ throws before it can return, so this throw only ends the statement. Checked
            // exceptions such as InterruptedException escape unwrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
