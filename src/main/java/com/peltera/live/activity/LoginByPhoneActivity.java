package com.peltera.live.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.peltera.live.R;
import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;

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
    private int totalTime = 60;
    public Handler handlerCode = new LoginByPhoneActivity$4(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_phone);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(new LoginByPhoneActivity$1(this));
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", et_phone.getText().toString().trim());
        switch (v.getId()) {
            case R.id.tv_get_code:
                tv_get_code.setEnabled(false);
                SendHttp.SendHttpRequest(this, "user.sms", params, false, null, new LoginByPhoneActivity$3(this));
                break;
            case R.id.btn_login:
                params.put("code", et_code.getText().toString().trim());
                SendHttp.SendHttpRequest(this, "user.login", params, false, null, new LoginByPhoneActivity$2(this));
                break;
        }
    }

    /**
     * 保存用户信息并登录聊天服务器
     */
    private void saveUserInfo(LoginUserInfo info) {
        LoginActivity.saveLoginUser(info);
        setResult(RESULT_OK);
        EMClient.getInstance().login(Common.getEaseIdFromUno(info.getUno()), info.getUno(), new ChatLoginCallBack());
    }

    static void access$000(LoginByPhoneActivity activity, LoginUserInfo info) {
        activity.saveUserInfo(info);
    }

    static TextView access$100(LoginByPhoneActivity activity) {
        return activity.tv_get_code;
    }

    static EditText access$200(LoginByPhoneActivity activity) {
        return activity.et_code;
    }

    static int access$300(LoginByPhoneActivity activity) {
        return activity.countdown;
    }

    static int access$302(LoginByPhoneActivity activity, int countdown) {
        return activity.countdown = countdown;
    }

    static int access$310(LoginByPhoneActivity activity) {
        return activity.countdown--;
    }

    static int access$400(LoginByPhoneActivity activity) {
        return activity.totalTime;
    }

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
}
