package com.peltera.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.utils.Common;

/**
 * 启动页：已登录的用户先登录聊天服务器，延时后进入主页，未登录进入登录页
 */
public class SplashActivity extends BaseActivity {
    private static final int DELAY = 2000;
    private final Handler handler = new SplashActivity$1(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String uno = MyApplication.getSharedPreferences().getString("uno", "");
        if (!uno.equals("")) {
            EMClient.getInstance().login(Common.getEaseIdFromUno(uno), uno, new SplashActivity$2(this));
        }
        handler.sendEmptyMessageDelayed(1000, DELAY);
    }

    private void goNext() {
        if (MyApplication.getSharedPreferences().getString("uno", "").equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    static void access$000(SplashActivity activity) {
        activity.goNext();
    }

    /**
     * 聊天连接状态，断开时提示
     */
    class MyConnectionListener implements EMConnectionListener {
        final SplashActivity activity = SplashActivity.this;

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            activity.runOnUiThread(new SplashActivity$MyConnectionListener$1(this, error));
        }
    }
}
