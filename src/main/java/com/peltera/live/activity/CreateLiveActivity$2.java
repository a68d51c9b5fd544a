package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建直播成功
 * */
public class CreateLiveActivity$2 implements SendHttp.ResultListener {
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
    /**
     * The live id is captured when this listener is built and is paired with the chatId from the
     * response.
     */
    public final String val$live_id;

    public CreateLiveActivity$2(CreateLiveActivity createLiveActivity, String liveId) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = createLiveActivity;
        this.val$live_id = liveId;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[3];
            initArgs[0] = initArgs;
            initArgs[1] = createLiveActivity;
            initArgs[2] = liveId;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/CreateLiveActivity;Ljava/lang/String;)Ljava/lang/Object;", initArgs);
            createLiveActivity = (CreateLiveActivity) initArgs[1];
            // Rewritten values reach only init$body, because both fields already hold the original
            // arguments.
            liveId = (String) initArgs[2];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/CreateLiveActivity$2;Lcom/peltera/live/activity/CreateLiveActivity;Ljava/lang/String;)V", new Object[]{this, createLiveActivity, liveId});
        }
    }

    @Override
    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // The response must be a JSON object whose "result" object holds a string "chatId". A
            // missing key or a non-JSON body raises JSONException and shows the failure toast
            // instead.
            JSONObject resultJson = json.getJSONObject("result");
            String chatId = resultJson.getString("chatId");
            // Only JSONException is caught. A null livefragment or an exception from initChat
            // propagates to the caller of handleResult.
            this.this$0.livefragment.initChat(chatId, this.val$live_id);
            // Stamped with the device clock when this response is handled.
            this.this$0.livefragment.initTime = new Date();
            // 8 equals View.GONE, so the start button leaves the layout. It is reached only after
            // initChat returns, so a failed parse keeps the button visible.
            this.this$0.livefragment.btn_start_live.setVisibility(8);
        }
        catch (JSONException exception) {
            exception.printStackTrace();
            TipstUtils.show("\u76f4\u64ad\u95f4\u521b\u5efa\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    // Lets a hot-swapped implementation call the Object methods of this instance
    public static Object access$super(CreateLiveActivity$2 instance, String methodId, Object... args) {
        try {
            switch (methodId.hashCode()) {
                case -2128160755:
                    return instance.super$toString();
                case -1600833221:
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
                    // The message carries the unmatched id, its hash and this class path, which
                    // must stay in step with the class name.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/CreateLiveActivity$2"));
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves access$super unwrapped.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
