/*
 * Starts a live broadcast as host. The user enters a title and may pick exclusive fans through
 * ChooseFansActivity, then goLive hands a new LiveFragment and a LiveCreateListener to the live
 * SDK. When the SDK reports the live was created, createRoom registers the room with live.add and,
 * if fans were picked, sends live.exclusive.add right after it without waiting for the first
 * reply. RoomAddResultListener then reads chatId from the reply and starts the fragment's chat. In
 * each nested listener, every callback method first reads the class's static $change and, when it
 * is set, forwards the call to it and returns instead of running its own body.
 */
package com.peltera.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.fragment.LiveFragment;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.seldenex.yeepolive.bean.LiveDataBean;
import com.seldenex.yeepolive.listener.OnLiveListener;
import com.seldenex.yeepolive.utils.YeepoLive;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建直播：输入标题，可选专属粉丝，开始后由直播SDK推流，LiveFragment 为主播界面；
 * SDK 创建直播成功后在服务器登记直播间（RoomAddResultListener），专属直播再添加专属粉丝（ExclusiveFansResultListener）
 */
public class CreateLiveActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for ChooseFansActivity; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int CHOOSE_FANS = 1;
    private EditText et_live_title;
    private TextView tv_exclusive;
    /** 专属粉丝的 uno，以逗号结尾，如 "u1,u3,"；为空时是公开直播 */
    private String exclusiveFans;
    /**
     * Trimmed title saved by goLive and sent later by createRoom, so it holds the title from the
     * latest goLive call.
     */
    private String title;
    /**
     * Package-visible so RoomAddResultListener can reach it. It is null until goLive passes its
     * title check, and each goLive call replaces it with a new fragment.
     */
    LiveFragment livefragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live);
        et_live_title = (EditText) findViewById(R.id.et_live_title);
        tv_exclusive = (TextView) findViewById(R.id.tv_exclusive);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_go_live).setOnClickListener(this);
        tv_exclusive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back button, the exclusive label and the start button, told
        // apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exclusive:
                startActivityForResult(new Intent(this, ChooseFansActivity.class), CHOOSE_FANS);
                break;
            case R.id.btn_go_live:
                goLive();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_FANS && resultCode == RESULT_OK) {
            // ChooseFansActivity returns RESULT_OK only with an intent carrying a non-empty uno,
            // so both data and the extra are present here. A later choice replaces this value; a
            // cancelled choice leaves the earlier one in place.
            exclusiveFans = data.getStringExtra("uno");
            // split drops trailing empty strings, so "u1,u3," splits into 2 parts and the label
            // shows 2.
            tv_exclusive.setText("专属直播：已选" + exclusiveFans.split(",").length + "人");
        }
    }

    private void goLive() {
        title = et_live_title.getText().toString().trim();
        // The title is checked after trimming, so a title of spaces alone is rejected.
        if (title.equals("")) {
            TipstUtils.show("请输入直播标题");
            return;
        }
        livefragment = new LiveFragment();
        Bundle bundle = new Bundle();
        // Passes the current camera choice from MyApplication to the fragment, under the key as
        // spelled here.
        bundle.putBoolean("change_camrea", MyApplication.nowCamera);
        livefragment.setArguments(bundle);
        // Account strings come from string resources. The SDK reports progress through
        // LiveCreateListener, whose create-success callback leads to createRoom.
        YeepoLive.toLive(this, getString(R.string.yeepo_username), getString(R.string.yeepo_password),
                getString(R.string.yeepo_third_key), title, "", true, livefragment, true, new LiveCreateListener(this));
    }

    /** 在服务器登记直播间，专属直播同时添加专属粉丝 */
    private void createRoom(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("liveId", liveId);
        params.put("title", title);
        // The registration reply goes to RoomAddResultListener, which keeps liveId for initChat.
        SendHttp.SendHttpRequest(this, "live.add", params, false, null, new RoomAddResultListener(this, liveId));
        // Only null skips the fans request; an empty string cannot arrive here, because
        // ChooseFansActivity never returns one with RESULT_OK. Once fans are chosen, every later
        // goLive in this activity sends them again.
        if (exclusiveFans != null) {
            addExclusiveFans(liveId);
        }
    }

    private void addExclusiveFans(String liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        // fansUno carries the comma-ended list exactly as received, trailing comma included.
        params.put("fansUno", exclusiveFans);
        SendHttp.SendHttpRequest(this, "live.exclusive.add", params, false, null, new ExclusiveFansResultListener(this));
    }

    /**
     * Bridge so the static LiveCreateListener can call the private createRoom.
     */
    static void createRoom(CreateLiveActivity activity, String liveId) {
        activity.createRoom(liveId);
    }

    /**
     * 直播创建与连接回调
     * */
    public static class LiveCreateListener implements OnLiveListener {
        /**
         * Private wrappers around Object's own methods for this instance, reached only through
         * access$super.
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
        /**
         * The activity the callbacks act on; the Activity argument that the SDK passes to each
         * callback is not used.
         */
        public final CreateLiveActivity activity;

        public LiveCreateListener(CreateLiveActivity createLiveActivity) {
            // $change is read once into a local, so both dispatch checks see the same value even
            // if the static field changes meanwhile.
            IncrementalChange incrementalChange = $change;
            this.activity = createLiveActivity;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[2];
                // Slot 0 holds the array itself and the later slots hold the constructor
                // arguments, so the replacement can read and rewrite them in place.
                initArgs[0] = initArgs;
                initArgs[1] = createLiveActivity;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/CreateLiveActivity;)Ljava/lang/Object;", initArgs);
                // A replacement init$args may rewrite slot 1. The new value reaches only init$body
                // below, because activity was already assigned from the original argument.
                createLiveActivity = (CreateLiveActivity) initArgs[1];
            }
            if (incrementalChange != null) {
                // init$body is dispatched after this constructor has assigned its field, with this
                // and the possibly rewritten argument.
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/CreateLiveActivity$LiveCreateListener;Lcom/peltera/live/activity/CreateLiveActivity;)V", new Object[]{this, createLiveActivity});
            }
        }

        public void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                // The receiver and then each argument are packed into the Object array, and the
                // return skips the body below.
                incrementalChange._access$dispatch("onLiveCreateSuccess.(Landroid/app/Activity;Lcom/seldenex/yeepolive/bean/LiveDataBean;)V", new Object[]{this, activity, liveDataBean});
                return;
            }
            Log.w("onLiveCreateSuccess", "LiveDataBean:" + liveDataBean.toString());
            // The live id from the SDK becomes the id of the room registered on the server and,
            // later, the id passed to initChat.
            CreateLiveActivity.createRoom(this.activity, liveDataBean.getLive_id());
        }

        public void onLiveCreateFailed(Activity activity, String msg, Exception exception) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onLiveCreateFailed.(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/Exception;)V", new Object[]{this, activity, msg, exception});
                return;
            }
            Log.e("onLiveCreateFailed", msg);
            // The SDK's message is appended to the shown text as is.
            TipstUtils.show("\u76f4\u64ad\u9891\u9053\u521b\u5efa\u5931\u8d25" + msg);
        }

        public void onLiveConnectSuccess(Activity activity) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onLiveConnectSuccess.(Landroid/app/Activity;)V", new Object[]{this, activity});
                return;
            }
            // Connect success only logs; the room is registered on create success, not here.
            Log.w("onLiveConnectSuccess", "\u76f4\u64ad\u8fde\u63a5\u6210\u529f \u5f00\u59cb\u63a8\u6d41\uff0c\u89c2\u770b\u7aef\u53ef\u89c2\u770b");
        }

        public void onLiveConnectFailed(Activity activity, String msg) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onLiveConnectFailed.(Landroid/app/Activity;Ljava/lang/String;)V", new Object[]{this, activity, msg});
                return;
            }
            Log.e("onLiveConnectFailed", msg);
            // Logs and shows the SDK message; nothing done earlier is undone.
            TipstUtils.show("\u76f4\u64ad\u8fde\u63a5\u5931\u8d25" + msg);
        }

        // Lets a hot-swapped implementation call the Object methods of this instance
        public static Object access$super(LiveCreateListener instance, String methodId, Object... args) {
            try {
                // Dispatch is by the hashCode of methodId. Each case calls the matching super$
                // wrapper, unboxes numeric arguments through Number, and boxes primitive results.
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
                        // An id whose hash matches no case raises InstantReloadException, naming
                        // the id, its hash and this class.
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/CreateLiveActivity$LiveCreateListener"));
                }
            } catch (Throwable throwable) {
                // Any throwable, including the checked ones from wait, finalize or clone, leaves
                // unchanged through rethrow$. The throw keyword here only satisfies flow analysis,
                // since rethrow$ never returns normally.
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased and unchecked, so the original throwable itself is thrown. T
            // is inferred as RuntimeException at each call, so callers need no throws clause.
            throw (T) thrown;
        }
    }

    /**
     * 创建直播成功
     * */
    public static class RoomAddResultListener implements SendHttp.ResultListener {
        /**
         * Same private Object-method wrappers as in LiveCreateListener, used by this class's
         * access$super.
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
        public final CreateLiveActivity activity;
        /**
         * Live id from the SDK, kept for initChat because handleResult reads only chatId from the
         * reply.
         */
        public final String liveId;

        public RoomAddResultListener(CreateLiveActivity createLiveActivity, String liveId) {
            IncrementalChange incrementalChange = $change;
            // Fields are assigned from the original arguments before any dispatch, so rewrites
            // made by init$args never reach them, as in LiveCreateListener.
            this.activity = createLiveActivity;
            this.liveId = liveId;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[3];
                initArgs[0] = initArgs;
                initArgs[1] = createLiveActivity;
                initArgs[2] = liveId;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/CreateLiveActivity;Ljava/lang/String;)Ljava/lang/Object;", initArgs);
                createLiveActivity = (CreateLiveActivity) initArgs[1];
                liveId = (String) initArgs[2];
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/CreateLiveActivity$RoomAddResultListener;Lcom/peltera/live/activity/CreateLiveActivity;Ljava/lang/String;)V", new Object[]{this, createLiveActivity, liveId});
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
                // Expects an object whose result object holds a chatId string. Bad JSON or a
                // missing key throws JSONException and ends in the catch before the fragment is
                // touched.
                JSONObject json = new JSONObject(result);
                JSONObject resultJson = json.getJSONObject("result");
                String chatId = resultJson.getString("chatId");
                // livefragment is the one made by the latest goLive, so if goLive ran again before
                // this reply, the newer fragment gets this liveId.
                this.activity.livefragment.initChat(chatId, this.liveId);
                // initTime records the moment the room reply was handled and the chat started.
                this.activity.livefragment.initTime = new Date();
                // The start button leaves the layout. It is reached only after initChat returns, so a
                // failed parse keeps the button visible.
                this.activity.livefragment.btn_start_live.setVisibility(View.GONE);
            }
            catch (JSONException exception) {
                exception.printStackTrace();
                // The failure is only shown; no retry is made here.
                TipstUtils.show("\u76f4\u64ad\u95f4\u521b\u5efa\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
        }

        // Lets a hot-swapped implementation call the Object methods of this instance
        public static Object access$super(RoomAddResultListener instance, String methodId, Object... args) {
            try {
                // Same hash dispatch as LiveCreateListener.access$super, applied to this class's
                // instances.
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
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/CreateLiveActivity$RoomAddResultListener"));
                }
            } catch (Throwable throwable) {
                // Routed through rethrow$ so checked throwables pass out undeclared.
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Erased unchecked cast, so the caught throwable is rethrown as itself.
            throw (T) thrown;
        }
    }

    /**
     * 添加专属粉丝结果
     * */
    public static class ExclusiveFansResultListener implements SendHttp.ResultListener {
        /**
         * Object-method wrappers for this class, reached through its access$super.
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
        public final CreateLiveActivity activity;

        public ExclusiveFansResultListener(CreateLiveActivity createLiveActivity) {
            IncrementalChange incrementalChange = $change;
            // Assigned before any dispatch, as in the other two listeners.
            this.activity = createLiveActivity;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[2];
                initArgs[0] = initArgs;
                initArgs[1] = createLiveActivity;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/CreateLiveActivity;)Ljava/lang/Object;", initArgs);
                createLiveActivity = (CreateLiveActivity) initArgs[1];
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/CreateLiveActivity$ExclusiveFansResultListener;Lcom/peltera/live/activity/CreateLiveActivity;)V", new Object[]{this, createLiveActivity});
            }
        }

        @Override
        public void handleResult(String result) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                // With a replacement installed, the reply goes only to it.
                incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
                return;
            }
            try {
                // The reply is logged under ADD_EXC_FANS without being parsed; the catch below
                // shows its message only for an exception raised inside this block.
                LogUtils.e("ADD_EXC_FANS", result);
            }
            catch (Exception exception) {
                exception.printStackTrace();
                LogUtils.e("ADD_EXC_FANS", exception.toString());
                TipstUtils.show("\u4e13\u5c5e\u7c89\u4e1d\u6dfb\u52a0\u5931\u8d25");
            }
        }

        // Lets a hot-swapped implementation call the Object methods of this instance
        public static Object access$super(ExclusiveFansResultListener instance, String methodId, Object... args) {
            try {
                // Same hash dispatch as the other two listeners, for this class's instances.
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
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                methodId, Integer.valueOf(methodId.hashCode()), "com/peltera/live/activity/CreateLiveActivity$ExclusiveFansResultListener"));
                }
            } catch (Throwable throwable) {
                // Passes any caught throwable out unchanged through rethrow$.
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked, erased cast rethrows the original throwable without a throws clause
            // at the call.
            throw (T) thrown;
        }
    }
}
