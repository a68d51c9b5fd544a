package com.peltera.live.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.SendHttp;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页：微信、QQ、微博授权登录，或进入手机号登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private UMShareAPI mShareAPI;
    private SHARE_MEDIA platform;
    private ProgressDialog dialog;
    private static final int REQUEST_LOGIN_BY_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mShareAPI = UMShareAPI.get(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在登录...");
        findViewById(R.id.btn_login_weixin).setOnClickListener(this);
        findViewById(R.id.btn_login_qq).setOnClickListener(this);
        findViewById(R.id.btn_login_sina).setOnClickListener(this);
        findViewById(R.id.btn_login_phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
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
        mShareAPI.doOauthVerify(this, platform, new LoginActivity$1(this));
    }

    /**
     * 授权成功后获取第三方平台的用户资料
     */
    private void getPlatformInfo() {
        mShareAPI.getPlatformInfo(this, platform, new LoginActivity$2(this));
    }

    /**
     * 第三方登录：thirdType 1 微信，2 QQ，3 微博
     */
    private void thirdLogin(String thirdType, String thirdId, String nick, String photoMain, String sex) {
        Map<String, String> params = new HashMap<>();
        params.put(thirdType.equals("1") ? "openid" : thirdType.equals("2") ? "qqid" : "weiboid", thirdId);
        params.put("nick", nick);
        params.put("photoMain", photoMain);
        params.put("sex", sex);
        SendHttp.SendHttpRequest(this, "user.login", params, false, null, new LoginActivity$3(this));
    }

    /**
     * 保存登录用户的信息
     */
    static void saveLoginUser(LoginUserInfo info) {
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
        String uno = MyApplication.getSharedPreferences().getString("uno", "");
        EMClient.getInstance().login(Common.getEaseIdFromUno(uno), uno, new LoginActivity$4(this));
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // 手机号登录成功后登录页不再留在主页下面
        if (requestCode == REQUEST_LOGIN_BY_PHONE && resultCode == RESULT_OK) {
            finish();
        }
    }

    static ProgressDialog access$000(LoginActivity activity) {
        return activity.dialog;
    }

    static void access$100(LoginActivity activity) {
        activity.getPlatformInfo();
    }

    static void access$200(LoginActivity activity, String thirdType, String thirdId, String nick, String photoMain,
                           String sex) {
        activity.thirdLogin(thirdType, thirdId, nick, photoMain, sex);
    }

    static void access$300(LoginActivity activity, LoginUserInfo info) {
        saveLoginUser(info);
    }

    static void access$400(LoginActivity activity) {
        activity.loginChat();
    }

    static void access$500(LoginActivity activity) {
        activity.toMain();
    }

    /**
     * 聊天连接状态，断开时提示
     */
    class MyConnectionListener implements EMConnectionListener {
        final LoginActivity this$0 = LoginActivity.this;

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            this$0.runOnUiThread(new LoginActivity$MyConnectionListener$1(this, error));
        }
    }
}
