/*
 * Handles sign-in through WeChat, QQ, Weibo or a phone-number screen. onClick picks a SHARE_MEDIA
 * platform and starts an authorization through UMShareAPI behind a progress dialog;
 * OauthVerifyListener closes the dialog and, on success, asks for the platform profile, which
 * PlatformInfoListener turns into a thirdLogin call posting user.login. ThirdLoginResultListener
 * stores the returned user in the app's SharedPreferences, starts the chat login through EMClient
 * and opens MainActivity. ChatLoginCallBack then loads groups and conversations and registers
 * MyConnectionListener, whose disconnects post DisconnectTipTask to the UI thread. The static
 * nested listeners reach the activity's private members through static package-level bridges, and
 * each checks $change first so another object can take over its calls.
 */
package com.peltera.live.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页：微信、QQ、微博授权登录，或进入手机号登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and used for authorization, profile requests and forwarding activity
     * results, so it must exist before any button click or returned result.
     */
    private UMShareAPI mShareAPI;
    /**
     * Written by onClick before doOauthVerify and read again by getPlatformInfo, so the profile
     * request goes to the platform of the authorization that came just before it.
     */
    private SHARE_MEDIA platform;
    /**
     * Shown when an authorization starts; OauthVerifyListener dismisses it on completion, error or
     * cancel.
     */
    private ProgressDialog dialog;
    /**
     * Request code for LoginByPhoneActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_LOGIN_BY_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mShareAPI = UMShareAPI.get(this);
        // The dialog is built once and reused for every login attempt on this screen.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在登录...");
        findViewById(R.id.btn_login_weixin).setOnClickListener(this);
        findViewById(R.id.btn_login_qq).setOnClickListener(this);
        findViewById(R.id.btn_login_sina).setOnClickListener(this);
        findViewById(R.id.btn_login_phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three platform buttons only set platform and fall through to the shared
        // authorization after the switch; the phone button returns early, so no dialog or
        // authorization starts for it.
        switch (v.getId()) {
            case R.id.btn_login_weixin:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.btn_login_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.btn_login_sina:
                platform = SHARE_MEDIA.SINA;
                break;
            case R.id.btn_login_phone:
                startActivityForResult(new Intent(this, LoginByPhoneActivity.class), REQUEST_LOGIN_BY_PHONE);
                return;
        }
        dialog.show();
        // A new OauthVerifyListener per click ties the callback to this activity instance.
        mShareAPI.doOauthVerify(this, platform, new OauthVerifyListener(this));
    }

    /**
     * 授权成功后获取第三方平台的用户资料
     */
    private void getPlatformInfo() {
        // Reads the platform field, so it must follow an authorization started by onClick for that
        // same platform.
        mShareAPI.getPlatformInfo(this, platform, new PlatformInfoListener(this));
    }

    /**
     * 第三方登录：thirdType 1 微信，2 QQ，3 微博
     */
    private void thirdLogin(String thirdType, String thirdId, String nick, String photoMain, String sex) {
        Map<String, String> params = new HashMap<>();
        // The id key depends on thirdType: "1" sends openid, "2" sends qqid and any other value
        // sends weiboid; for example thirdType "3" with id abc puts weiboid=abc.
        params.put(thirdType.equals("1") ? "openid" : thirdType.equals("2") ? "qqid" : "weiboid", thirdId);
        params.put("nick", nick);
        params.put("photoMain", photoMain);
        params.put("sex", sex);
        // The reply goes to ThirdLoginResultListener, which saves the user, starts the chat login
        // and opens the main screen.
        SendHttp.SendHttpRequest(this, "user.login", params, false, null, new ThirdLoginResultListener(this));
    }

    /**
     * 保存登录用户的信息
     */
    static void saveLoginUser(LoginUserInfo info) {
        // Writes all nine values in one editor and commits synchronously, so loginChat, which
        // reads uno right after, sees the new value.
        MyApplication.getSharedPreferences().edit()
                .putString("uno", info.getUno())
                .putString("nick", info.getNick())
                .putString("photoMain", info.getPhotoMain())
                .putString("sex", info.getSex())
                .putString("autograph", info.getAutograph())
                .putString("mobile", info.getMobile())
                .putString("openid", info.getOpenid())
                .putString("qqid", info.getQqid())
                .putString("weiboid", info.getWeiboid())
                .commit();
    }

    /**
     * 登录聊天服务器
     */
    private void loginChat() {
        // uno is read back from preferences, so saveLoginUser must run first; with no saved uno
        // the empty string is used.
        String uno = MyApplication.getSharedPreferences().getString("uno", "");
        // The chat account name comes from Common.getEaseIdFromUno, and uno itself is passed as
        // the password argument; the outcome arrives at ChatLoginCallBack.
        EMClient.getInstance().login(Common.getEaseIdFromUno(uno), uno, new ChatLoginCallBack(this));
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen so Back from MainActivity does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, so the platform SDK can finish its
        // authorization flow.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // 手机号登录成功后登录页不再留在主页下面
        if (requestCode == REQUEST_LOGIN_BY_PHONE && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * These static package-level bridges let the static nested listeners call the activity's
     * private members; each forwards to the instance it is given.
     */
    static ProgressDialog getDialog(LoginActivity activity) {
        return activity.dialog;
    }

    static void getPlatformInfo(LoginActivity activity) {
        activity.getPlatformInfo();
    }

    static void thirdLogin(LoginActivity activity, String thirdType, String thirdId, String nick, String photoMain,
                           String sex) {
        activity.thirdLogin(thirdType, thirdId, nick, photoMain, sex);
    }

    static void saveLoginUser(LoginActivity activity, LoginUserInfo info) {
        // The activity argument goes unused here; the call goes straight to the static
        // saveLoginUser.
        saveLoginUser(info);
    }

    static void loginChat(LoginActivity activity) {
        activity.loginChat();
    }

    static void toMain(LoginActivity activity) {
        activity.toMain();
    }

    /**
     * 聊天连接状态，断开时提示
     */
    class MyConnectionListener implements EMConnectionListener {
        /**
         * Keeps the enclosing activity so DisconnectTipTask can reach it through this listener.
         */
        final LoginActivity activity = LoginActivity.this;

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            // The tip is shown from the UI thread by posting a DisconnectTipTask that carries the
            // error code.
            activity.runOnUiThread(new DisconnectTipTask(this, error));
        }
    }

    /**
     * Login-authorization callback. Every outcome it handles itself calls dismiss() on what getDialog
     * returns for the activity.
     */
    public static class OauthVerifyListener implements UMAuthListener {
        /**
         * When non-null, each method below hands its call to this object, and the three callbacks
         * then skip their own bodies.
         */
        public static transient volatile IncrementalChange $change;
        public final LoginActivity activity;

        public OauthVerifyListener(LoginActivity activity) {
            IncrementalChange incrementalChange = $change;
            this.activity = activity;
            if (incrementalChange != null) {
                // initArgs holds itself in slot 0 and the argument in slot 1 so init$args can read
                // and replace the value in place.
                Object[] initArgs = new Object[2];
                initArgs[0] = initArgs;
                initArgs[1] = activity;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity;)Ljava/lang/Object;", initArgs);
                // A replaced value only reaches the init$body call. this.activity was assigned above and
                // keeps the argument given.
                activity = (LoginActivity) initArgs[1];
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$OauthVerifyListener;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, activity});
            }
        }

        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                // The action int is boxed so the dispatcher gets every argument in one Object
                // array.
                incrementalChange._access$dispatch("onComplete.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/util/Map;)V", new Object[]{this, platform, new Integer(action), map});
                return;
            }
            // The dialog closes before the profile request starts, and that request runs with no
            // dialog of its own.
            LoginActivity.getDialog(this.activity).dismiss();
            LoginActivity.getPlatformInfo(this.activity);
        }

        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onError.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/lang/Throwable;)V", new Object[]{this, platform, new Integer(action), t});
                return;
            }
            // The message is fixed and the Throwable is neither shown nor logged.
            Toast.makeText(this.activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
            LoginActivity.getDialog(this.activity).dismiss();
        }

        public void onCancel(SHARE_MEDIA platform, int action) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onCancel.(Lcom/umeng/socialize/bean/SHARE_MEDIA;I)V", new Object[]{this, platform, new Integer(action)});
                return;
            }
            // Cancel shows a fixed 取消 tip and closes the dialog; no profile request follows.
            Toast.makeText(this.activity.getApplicationContext(), "取消", Toast.LENGTH_SHORT).show();
            LoginActivity.getDialog(this.activity).dismiss();
        }

        // Invokes Object's implementation of a method selected by the hash of its signature.
        public static Object access$super(OauthVerifyListener self, String name, Object... args) {
            try {
                // The hash of name picks the case, and each case runs one Object method on self,
                // boxing int and boolean results and giving null for void ones.
                switch (name.hashCode()) {
                    case -2128160755:
                        return self.super$toString();
                    case -1600833221:
                        self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        self.super$finalize();
                        return null;
                    case -1166127280:
                        self.super$notify();
                        return null;
                    case -1021472056:
                        self.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        self.super$notifyAll();
                        return null;
                    case 201261558:
                        return self.super$getClass();
                    case 244142972:
                        self.super$wait();
                        return null;
                    case 1403628309:
                        return new Integer(self.super$hashCode());
                    case 1814730534:
                        return new Boolean(self.super$equals(args[0]));
                    case 2025021518:
                        return self.super$clone();
                    default:
                        // A name whose hash matches no case raises InstantReloadException carrying
                        // the name, its hash and this class.
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$OauthVerifyListener"));
                }
            } catch (Throwable t) {
                // Whatever the chosen method throws leaves unchanged through rethrow$, checked
                // exceptions included.
                throw rethrow$(t);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked cast throws the same object; the declared return type only lets
            // callers write throw rethrow$.
            throw (T) thrown;
        }

        /**
         * These super$ methods give access$super a way to call Object's own versions on this
         * listener.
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

    /**
     * Profile callback that turns each platform's map into the five arguments of thirdLogin. "1", "2"
     * and "3" tag WEIXIN, QQ and SINA.
     */
    public static class PlatformInfoListener implements UMAuthListener {
        public static transient volatile IncrementalChange $change;
        public final LoginActivity activity;

        public PlatformInfoListener(LoginActivity activity) {
            // $change is read once. If set, the dispatcher may rewrite slot 1, but this.activity is
            // assigned first and keeps the argument.
            IncrementalChange incrementalChange = $change;
            this.activity = activity;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[2];
                initArgs[0] = initArgs;
                initArgs[1] = activity;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity;)Ljava/lang/Object;", initArgs);
                activity = (LoginActivity) initArgs[1];
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$PlatformInfoListener;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, activity});
            }
        }

        /**
         * Each platform's map is read in its own way: WEIXIN and QQ give flat keys, SINA a JSON
         * string; for any other platform nothing is sent.
         */
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onComplete.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/util/Map;)V", new Object[]{this, platform, new Integer(action), data});
            } else if (data == null) {
                // A null map is only logged, and thirdLogin is not called.
                LogUtils.e("platform", "友盟坑爹啦");
            } else {
                LogUtils.d("--info-data--", data.toString());
                String value;
                // WeChat sex "1" maps to 男 and any other value to 女.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    String openId = data.get("openid");
                    String nickName = data.get("nickname");
                    String headimgurl = data.get("headimgurl");
                    if (data.get("sex").equals("1")) {
                        value = "男";
                    } else {
                        value = "女";
                    }
                    LoginActivity.thirdLogin(this.activity, "1", openId, nickName, headimgurl, value);
                } else if (platform == SHARE_MEDIA.QQ) {
                    // QQ values, gender included, go to thirdLogin as given, with no mapping to 男
                    // or 女.
                    LoginActivity.thirdLogin(this.activity, "2", data.get("openid"), data.get("screen_name"), data.get("profile_image_url"), data.get("gender"));
                } else if (platform == SHARE_MEDIA.SINA) {
                    try {
                        // The SINA profile is a JSON string under "result". getString throws
                        // JSONException for a missing key, which sends control to the catch below
                        // without calling thirdLogin.
                        JSONObject json = new JSONObject(data.get("result"));
                        String weiId = json.getString("id");
                        String weiNickname = json.getString("name");
                        // profile_image_url is used when the JSON has no avatar_hd or an empty one;
                        // otherwise avatar_hd is used.
                        if (json.optString("avatar_hd").equals("")) {
                            value = json.getString("profile_image_url");
                        } else {
                            value = json.getString("avatar_hd");
                        }
                        String weiImage = value;
                        // gender "m" gives 男 and every other value 女.
                        if (json.getString("gender").equals("m")) {
                            value = "男";
                        } else {
                            value = "女";
                        }
                        String weiSex = value;
                        LoginActivity.thirdLogin(this.activity, "3", weiId, weiNickname, weiImage, weiSex);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The whole map is logged for inspection; the dialog is already closed,
                        // and no tip is shown to the user.
                        LogUtils.e("SINA_LGOIN", "微博数据解析异常---" + data.toString());
                    }
                }
            }
        }

        /**
         * Profile errors do nothing unless $change is set: no tip and no login request.
         */
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onError.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/lang/Throwable;)V", new Object[]{this, platform, new Integer(action), t});
            }
        }

        public void onCancel(SHARE_MEDIA platform, int action) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                // Profile cancels likewise do nothing on their own.
                incrementalChange._access$dispatch("onCancel.(Lcom/umeng/socialize/bean/SHARE_MEDIA;I)V", new Object[]{this, platform, new Integer(action)});
            }
        }

        // Invokes Object's implementation of a method selected by the hash of its signature.
        public static Object access$super(PlatformInfoListener self, String name, Object... args) {
            try {
                // Same dispatch as the other listeners: the hash of name selects which Object
                // method runs on self.
                switch (name.hashCode()) {
                    case -2128160755:
                        return self.super$toString();
                    case -1600833221:
                        self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        self.super$finalize();
                        return null;
                    case -1166127280:
                        self.super$notify();
                        return null;
                    case -1021472056:
                        self.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        self.super$notifyAll();
                        return null;
                    case 201261558:
                        return self.super$getClass();
                    case 244142972:
                        self.super$wait();
                        return null;
                    case 1403628309:
                        return new Integer(self.super$hashCode());
                    case 1814730534:
                        return new Boolean(self.super$equals(args[0]));
                    case 2025021518:
                        return self.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$PlatformInfoListener"));
                }
            } catch (Throwable t) {
                // The original throwable is rethrown as is through rethrow$.
                throw rethrow$(t);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Reached only from access$super, to run Object's own methods on this listener.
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

    /**
     * Handler for the login reply. It parses the reply, hands the user info to the activity, then
     * calls toMain.
     */
    public static class ThirdLoginResultListener implements SendHttp.ResultListener {
        /**
         * When set, each method below hands its call to this object; handleResult then skips its
         * own body.
         */
        public static transient volatile IncrementalChange $change;
        public final LoginActivity activity;

        public ThirdLoginResultListener(LoginActivity activity) {
            IncrementalChange incrementalChange = $change;
            this.activity = activity;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[2];
                initArgs[0] = initArgs;
                initArgs[1] = activity;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity;)Ljava/lang/Object;", initArgs);
                activity = (LoginActivity) initArgs[1];
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$ThirdLoginResultListener;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, activity});
            }
        }

        @Override
        public void handleResult(String result) {
            IncrementalChange incrementalChange = $change;
            // When $change is set, the replacement runs and nothing below does, including toMain.
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
                return;
            }
            try {
                // The user object is the "result" member of the reply, parsed again with Gson;
                // optString gives an empty string when that member is absent.
                LoginUserInfo userInfo = GsonUtils.fromJson(new JSONObject(result).optString("result"), LoginUserInfo.class);
                // saveLoginUser takes the parsed info and loginChat follows it. Neither runs when the
                // reply fails to parse.
                LoginActivity.saveLoginUser(this.activity, userInfo);
                LoginActivity.loginChat(this.activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // toMain sits outside the try, so after a JSONException MainActivity still opens, with
            // nothing saved and no chat login.
            LoginActivity.toMain(this.activity);
        }

        // Invokes Object's implementation of a method selected by the hash of its signature.
        public static Object access$super(ThirdLoginResultListener self, String name, Object... args) {
            // The hash of name picks the Object method to run on self; an unknown hash ends in the
            // default case.
            try {
                switch (name.hashCode()) {
                    case -2128160755:
                        return self.super$toString();
                    case -1600833221:
                        self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        self.super$finalize();
                        return null;
                    case -1166127280:
                        self.super$notify();
                        return null;
                    case -1021472056:
                        self.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        self.super$notifyAll();
                        return null;
                    case 201261558:
                        return self.super$getClass();
                    case 244142972:
                        self.super$wait();
                        return null;
                    case 1403628309:
                        return new Integer(self.super$hashCode());
                    case 1814730534:
                        return new Boolean(self.super$equals(args[0]));
                    case 2025021518:
                        return self.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$ThirdLoginResultListener"));
                }
            } catch (Throwable t) {
                // Any throwable from the chosen method is passed on unchanged through rethrow$.
                throw rethrow$(t);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Called only from access$super to reach Object's own versions of these methods.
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

    /**
     * Receives the outcome of the EMClient login started by loginChat; on success it loads chat
     * data and registers the disconnect handler.
     */
    public static class ChatLoginCallBack implements EMCallBack {
        public static transient volatile IncrementalChange $change;
        public final LoginActivity activity;

        public ChatLoginCallBack(LoginActivity activity) {
            IncrementalChange incrementalChange = $change;
            this.activity = activity;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[2];
                initArgs[0] = initArgs;
                initArgs[1] = activity;
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity;)Ljava/lang/Object;", initArgs);
                activity = (LoginActivity) initArgs[1];
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$ChatLoginCallBack;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, activity});
            }
        }

        public void onSuccess() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onSuccess.()V", new Object[]{this});
                return;
            }
            // Groups, then conversations, are loaded before the connection listener is added.
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
            // activity.new binds the listener to this activity instance.
            EMClient.getInstance().addConnectionListener(this.activity.new MyConnectionListener());
            LogUtils.e("loginIm", "登录聊天服务器成功！");
        }

        /**
         * Progress reports are ignored unless $change is set.
         */
        public void onProgress(int progress, String status) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onProgress.(ILjava/lang/String;)V", new Object[]{this, new Integer(progress), status});
            }
        }

        public void onError(int code, String message) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("onError.(ILjava/lang/String;)V", new Object[]{this, new Integer(code), message});
                return;
            }
            // A chat login failure is only logged with its code; no tip is shown.
            LogUtils.e("loginIm", "登录聊天服务器失败！----" + code);
        }

        // Invokes Object's implementation of a method selected by the hash of its signature.
        public static Object access$super(ChatLoginCallBack self, String name, Object... args) {
            try {
                // The hash of name chooses the Object method, run on self, with int and boolean
                // results boxed.
                switch (name.hashCode()) {
                    case -2128160755:
                        return self.super$toString();
                    case -1600833221:
                        self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        self.super$finalize();
                        return null;
                    case -1166127280:
                        self.super$notify();
                        return null;
                    case -1021472056:
                        self.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        self.super$notifyAll();
                        return null;
                    case 201261558:
                        return self.super$getClass();
                    case 244142972:
                        self.super$wait();
                        return null;
                    case 1403628309:
                        return new Integer(self.super$hashCode());
                    case 1814730534:
                        return new Boolean(self.super$equals(args[0]));
                    case 2025021518:
                        return self.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$ChatLoginCallBack"));
                }
            } catch (Throwable t) {
                // The throwable is passed on unchanged through rethrow$, without wrapping.
                throw rethrow$(t);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Used only by access$super to call Object's versions of these methods on this callback.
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

    /**
     * Posted by MyConnectionListener to the UI thread, it turns one disconnect error code into one
     * tip.
     */
    public static class DisconnectTipTask implements Runnable {
        public static transient volatile IncrementalChange $change;
        public final LoginActivity.MyConnectionListener connectionListener;
        public final int error;

        public DisconnectTipTask(LoginActivity.MyConnectionListener connectionListener, int error) {
            IncrementalChange incrementalChange = $change;
            this.connectionListener = connectionListener;
            // The code is stored before any dispatch, so error keeps the value passed in even if
            // the dispatcher rewrites the local error.
            this.error = error;
            if (incrementalChange != null) {
                Object[] initArgs = new Object[3];
                initArgs[0] = initArgs;
                initArgs[1] = connectionListener;
                initArgs[2] = new Integer(error);
                incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity$MyConnectionListener;I)Ljava/lang/Object;", initArgs);
                connectionListener = (LoginActivity.MyConnectionListener) initArgs[1];
                // A rewritten error only reaches the init$body call.
                error = ((Number) initArgs[2]).intValue();
            }
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$DisconnectTipTask;Lcom/peltera/live/activity/LoginActivity$MyConnectionListener;I)V", new Object[]{this, connectionListener, new Integer(error)});
            }
        }

        @Override
        public void run() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("run.()V", new Object[]{this});
            } else if (this.error == EMError.USER_REMOVED) {
                TipstUtils.show("帐号已经被移除");
            } else if (this.error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                TipstUtils.show("帐号在其他设备登录");
            } else if (NetUtils.hasNetwork(this.connectionListener.activity)) {
                // NetUtils.hasNetwork is given the activity (connectionListener.activity). With a network present,
                // the failure is blamed on reaching the chat server.
                TipstUtils.show("连接不到聊天服务器 , 请检查网络设置");
            } else {
                // With no network at all, the tip asks the user to check network settings.
                TipstUtils.show("当前网络不可用，请检查网络设置");
            }
        }

        // Invokes Object's implementation of a method selected by the hash of its signature.
        public static Object access$super(DisconnectTipTask self, String name, Object... args) {
            try {
                // The hash of name selects which Object method runs on self; void methods give
                // null.
                switch (name.hashCode()) {
                    case -2128160755:
                        return self.super$toString();
                    case -1600833221:
                        self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        return null;
                    case -1554832987:
                        self.super$finalize();
                        return null;
                    case -1166127280:
                        self.super$notify();
                        return null;
                    case -1021472056:
                        self.super$wait(((Number) args[0]).longValue());
                        return null;
                    case -712101345:
                        self.super$notifyAll();
                        return null;
                    case 201261558:
                        return self.super$getClass();
                    case 244142972:
                        self.super$wait();
                        return null;
                    case 1403628309:
                        return new Integer(self.super$hashCode());
                    case 1814730534:
                        return new Boolean(self.super$equals(args[0]));
                    case 2025021518:
                        return self.super$clone();
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                                name, Integer.valueOf(name.hashCode()),
                                "com/peltera/live/activity/LoginActivity$DisconnectTipTask"));
                }
            } catch (Throwable t) {
                // The original throwable leaves as is through rethrow$, checked or not.
                throw rethrow$(t);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * These super$ methods are reached only through access$super.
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
}
