/*
 * Logs a user in with a phone number and an SMS code. Tapping the get-code label sends "user.sms",
 * and SmsCodeResultListener then starts CountdownHandler, which rewrites the label once a second
 * until the shared countdown field reaches zero. Tapping login sends "user.login" with the number
 * and code. On success, PhoneLoginResultListener stores the user, signs in to the chat server and
 * opens MainActivity. The package-level static methods let these nested classes read and change
 * the activity's private fields.
 */
package com.peltera.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.peltera.live.R;
import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号登录：获取验证码后用手机号和验证码登录
 */
public class LoginByPhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_get_code;
    /** 验证码重发的倒计时秒数 */
    private int countdown = 60;
    /**
     * Value the countdown is reset to once it reaches zero. Both fields start at 60.
     */
    private int totalTime = 60;
    /**
     * Created with the activity, so it uses the looper of the thread that builds the activity.
     * Every countdown tick runs on that thread.
     */
    public Handler handlerCode = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Both requests send the trimmed "mobile" value, and login also adds "code". Empty fields
        // are not checked here and are sent as they are.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_phone.getText().toString().trim());
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Disabled before the request so the label can't be tapped again while the request
                // is pending. SmsCodeResultListener enables it again.
                tv_get_code.setEnabled(false);
                SendHttp.SendHttpRequest(this, "user.sms", params, false, null, new SmsCodeResultListener(this));
                break;
            case R.id.btn_login:
                params.put("code", et_code.getText().toString().trim());
                SendHttp.SendHttpRequest(this, "user.login", params, false, null, new PhoneLoginResultListener(this));
                break;
        }
    }

    /**
     * 保存用户信息并登录聊天服务器
     */
    private void saveUserInfo(LoginUserInfo info) {
        // The user is stored and RESULT_OK is set first. The chat login then uses an ID made from
        // uno by Common.getEaseIdFromUno, with uno as the password, and reports back to
        // ChatLoginCallBack.
        LoginActivity.saveLoginUser(info);
        setResult(RESULT_OK);
        EMClient.getInstance().login(Common.getEaseIdFromUno(info.getUno()), info.getUno(), new ChatLoginCallBack());
    }

    /**
     * Bridge for PhoneLoginResultListener, which can't call the private instance method directly.
     */
    static void saveUserInfo(LoginByPhoneActivity activity, LoginUserInfo info) {
        activity.saveUserInfo(info);
    }

    static TextView getTvGetCode(LoginByPhoneActivity activity) {
        return activity.tv_get_code;
    }

    static EditText getEtCode(LoginByPhoneActivity activity) {
        return activity.et_code;
    }

    static int getCountdown(LoginByPhoneActivity activity) {
        return activity.countdown;
    }

    /**
     * Returns the value just assigned.
     */
    static int setCountdown(LoginByPhoneActivity activity, int countdown) {
        return activity.countdown = countdown;
    }

    /**
     * Post-decrement: it returns the old value. For example, 60 is returned and the field becomes
     * 59. Callers ignore the return.
     */
    static int decrementCountdown(LoginByPhoneActivity activity) {
        return activity.countdown--;
    }

    static int getTotalTime(LoginByPhoneActivity activity) {
        return activity.totalTime;
    }

    /**
     * On success, loads all conversations into the chat manager. A failure is only logged, so the
     * phone login still goes ahead.
     */
    static class ChatLoginCallBack implements EMCallBack {
        @Override
        public void onSuccess() {
            EMClient.getInstance().chatManager().loadAllConversations();
        }

        @Override
        public void onProgress(int progress, String status) {
        }

        @Override
        public void onError(int code, String message) {
            LogUtils.e("loginIm", "登录聊天服务器失败！----" + code);
        }
    }

    /**
     * Click handler that only finishes the activity; nothing else is changed.
     */
    public static class BackClickListener implements View.OnClickListener {
        public final LoginByPhoneActivity activity;

        public BackClickListener(LoginByPhoneActivity loginByPhoneActivity) {
            this.activity = loginByPhoneActivity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    public static class PhoneLoginResultListener implements SendHttp.ResultListener {
        public final LoginByPhoneActivity activity;

        public PhoneLoginResultListener(LoginByPhoneActivity loginByPhoneActivity) {
            this.activity = loginByPhoneActivity;
        }

        @Override
        public void handleResult(String result) {
            // A null or empty response is ignored: no message is shown and the screen stays open.
            if (!(result == null || result.equals("") || result == "")) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Parsed before success is checked, but the result is only used in the success
                    // branch.
                    LoginUserInfo loginUserInfo = GsonUtils.fromJson(json.optString("result"), LoginUserInfo.class);
                    // Only a successful response moves on to MainActivity and closes this screen.
                    if (json.optBoolean("success")) {
                        LoginByPhoneActivity.saveUserInfo(this.activity, loginUserInfo);
                        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                        this.activity.finish();
                    }
                    // The server's msg is shown whether or not the login succeeded.
                    TipstUtils.show(json.optString("msg"));
                } catch (JSONException e) {
                    // A malformed response only prints a stack trace, and no message is shown to
                    // the user.
                    e.printStackTrace();
                }
            }
        }
    }

    public static class SmsCodeResultListener implements SendHttp.ResultListener {
        public final LoginByPhoneActivity activity;

        public SmsCodeResultListener(LoginByPhoneActivity loginByPhoneActivity) {
            this.activity = loginByPhoneActivity;
        }

        @Override
        public void handleResult(String result) {
            // Re-enabled first, so a failed, empty or unparsable response leaves the button usable.
            LoginByPhoneActivity.getTvGetCode(this.activity).setEnabled(true);
            // Null or empty responses skip everything below, leaving the label enabled with no
            // countdown.
            if (result != null && result != "") {
                LogUtils.i("result", result);
                try {
                    if (new JSONObject(result).optBoolean("success")) {
                        // The code field is made focusable and given focus so the user can type
                        // the code straight away.
                        LoginByPhoneActivity.getEtCode(this.activity).setFocusable(true);
                        LoginByPhoneActivity.getEtCode(this.activity).setFocusableInTouchMode(true);
                        LoginByPhoneActivity.getEtCode(this.activity).requestFocus();
                        // A zero delay starts the countdown at once; message 1 is the tick that
                        // handlerCode handles.
                        this.activity.handlerCode.sendMessageDelayed(this.activity.handlerCode.obtainMessage(1), 0);
                        // Disabled again, overriding the enable above, until the countdown reaches
                        // zero.
                        LoginByPhoneActivity.getTvGetCode(this.activity).setEnabled(false);
                        // CountdownHandler swaps this back to the enabled background when the
                        // count reaches zero.
                        LoginByPhoneActivity.getTvGetCode(this.activity).setBackgroundResource(R.drawable.bg_code_disabled);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the activity and posts each next tick through activity.handlerCode, which is this same
     * handler when it is made by the field initialiser.
     */
    public static class CountdownHandler extends Handler {
        public final LoginByPhoneActivity activity;

        public CountdownHandler(LoginByPhoneActivity loginByPhoneActivity) {
            this.activity = loginByPhoneActivity;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // Countdown tick: decrement, update the label, re-arm until it reaches zero
                    LoginByPhoneActivity.decrementCountdown(this.activity);
                    // Worked numbers: with 60, the tick at 0 s shows "59秒后重发", the one at 58 s
                    // shows "1秒后重发", and the one at 59 s reaches 0. That briefly writes "0秒后重发"
                    // before the branch below replaces it.
                    LoginByPhoneActivity.getTvGetCode(this.activity).setText(LoginByPhoneActivity.getCountdown(this.activity) + "秒后重发");
                    // At zero, no further tick is posted, which ends the loop. The counter is reset
                    // from getTotalTime so the next request counts down in full.
                    if (LoginByPhoneActivity.getCountdown(this.activity) <= 0) {
                        LoginByPhoneActivity.getTvGetCode(this.activity).setText("获取验证码");
                        LoginByPhoneActivity.getTvGetCode(this.activity).setEnabled(true);
                        LoginByPhoneActivity.getTvGetCode(this.activity).setBackgroundResource(R.drawable.bg_code_enabled);
                        LoginByPhoneActivity.setCountdown(this.activity, LoginByPhoneActivity.getTotalTime(this.activity));
                        break;
                    }
                    // Re-arm one second later. The first tick comes right after decrementing, so a
                    // start of 60 shows 59 immediately.
                    this.activity.handlerCode.sendMessageDelayed(this.activity.handlerCode.obtainMessage(1), 1000);
                    break;
            }
            // Runs for every message, including any "what" other than 1, which is otherwise
            // ignored.
            super.handleMessage(message);
        }
    }
}
