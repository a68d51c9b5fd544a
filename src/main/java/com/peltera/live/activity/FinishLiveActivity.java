/*
 * Ends a live session on the server and shows its summary. onCreate works out the minutes since
 * the initTime extra, shows them at once, then sends live.end with the liveId extra.
 * EndLiveResultListener holds that minute count and the activity; when the reply arrives it parses
 * it into EndLiveData and calls the static showResult bridge, which also fills in popularity and
 * income. When $change is set, the listener's constructor and handleResult hand their work to that
 * object through _access$dispatch, and access$super with the super$ methods lets it reach Object's
 * own methods on the listener.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;
import com.peltera.live.entity.EndLiveData;
import com.peltera.live.utils.DateUtils;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 直播结束：在服务器结束直播（live.end），显示直播时长、人气和收到的礼物
 */
public class FinishLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_live);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initTime falls back to the current time when the extra is missing (getStringExtra gives
        // null and parse throws NullPointerException) or unreadable, so both ends of the measured
        // span are then nearly the same moment.
        Date initTime;
        try {
            // initTime 是 Date.toString() 的格式
            initTime = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(getIntent().getStringExtra("initTime"));
        } catch (ParseException | NullPointerException e) {
            initTime = new Date();
        }
        // min is computed once here and used for both the first display and the listener, so the
        // shown time stays the same while the request is pending.
        long min = DateUtils.getTwoMin(initTime, new Date());
        // With a null result only the time field is filled; popularity and income wait for the
        // server reply.
        showResult(null, min);
        Map<String, String> params = new HashMap<>();
        params.put("liveId", getIntent().getStringExtra("liveId"));
        // The request carries only liveId, which is null if the extra was not given; the listener
        // keeps this activity and min for the reply.
        SendHttp.SendHttpRequest(this, "live.end", params, false, null, new EndLiveResultListener(this, min));
    }

    /**
     * Always sets the time text as min followed by 分钟, so 45 shows 45分钟; popularity and income are
     * set only for a non-null result, and income has 元 appended.
     */
    private void showResult(EndLiveData.EndLive result, long min) {
        ((TextView) findViewById(R.id.tv_live_time)).setText(min + "分钟");
        if (result != null) {
            ((TextView) findViewById(R.id.tv_popular)).setText(String.valueOf(result.getPopular()));
            ((TextView) findViewById(R.id.tv_income)).setText(result.getIncome() + "元");
        }
    }

    /**
     * Package-level bridge through which the static nested listener reaches the private instance
     * method.
     */
    static void showResult(FinishLiveActivity activity, EndLiveData.EndLive result, long min) {
        activity.showResult(result, min);
    }

    public static class EndLiveResultListener implements SendHttp.ResultListener {
        /**
         * The super$ methods let access$super call Object's own versions of these methods on this
         * listener.
         */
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
        public final FinishLiveActivity activity;
        public final long min;

        public EndLiveResultListener(FinishLiveActivity finishLiveActivity, long min) {
            IncrementalChange incrementalChange = $change;
            this.activity = finishLiveActivity;
            this.min = min;
            // initArgs holds itself in slot 0 and the boxed arguments in slots 1 and 2, so
            // init$args can read and replace them in place.
            if (incrementalChange != null) {
                Object[] initArgs = new Object[3];
                initArgs[0] = initArgs;
                initArgs[1] = finishLiveActivity;
                initArgs[2] = Long.valueOf(min);
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/FinishLiveActivity;J)Ljava/lang/Object;", initArgs);
                finishLiveActivity = (FinishLiveActivity) initArgs[1];
                // The rewritten min reaches only init$body, because the field min already keeps the original
                // value.
                min = ((Number) initArgs[2]).longValue();
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/FinishLiveActivity$EndLiveResultListener;Lcom/peltera/live/activity/FinishLiveActivity;J)V", new Object[]{this, finishLiveActivity, Long.valueOf(min)});
            }
        }

        @Override
        public void handleResult(String result) {
            // $change is read once into a local, so a single call sees one value even if the
            // static field changes during it.
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
                return;
            }
            try {
                // A null or empty reply leaves the screen as onCreate drew it, with only the time
                // filled.
                if (result == null || result.isEmpty()) {
                    return;
                }
                EndLiveData endLiveData = GsonUtils.fromJson(result, EndLiveData.class);
                // min, fixed when this listener was built, is passed unchanged next to the parsed
                // result.
                FinishLiveActivity.showResult(this.activity, endLiveData.getResult(), this.min);
            }
            catch (Exception exception) {
                // Any failure after the empty check, including one thrown inside showResult, ends
                // silently with no log or message.
                return;
            }
        }

        // Lets a hot-swapped implementation call the Object methods of this instance
        public static Object access$super(EndLiveResultListener instance, String methodId, Object... args) {
            try {
                // The String.hashCode of methodId selects the case, and each case runs one Object
                // method on the instance, boxing int and boolean results and returning null for
                // void ones.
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
                    // An id whose hash matches no case raises InstantReloadException naming the
                    // id, its hash and this class.
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/FinishLiveActivity$EndLiveResultListener"));
                }
            } catch (Throwable throwable) {
                // Any Throwable from the chosen method, checked or not, leaves through rethrow$ as
                // the same object, without wrapping.
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is unchecked, so the throwable is thrown as it is; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
