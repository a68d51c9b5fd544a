package com.peltera.live.activity;

import com.peltera.live.utils.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class SplashActivity$2 implements EMCallBack {
    public final SplashActivity activity;

    public SplashActivity$2(final SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess() {
        // Runs only after login succeeds, so groups and conversations load before the connection
        // listener is attached.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        //注册一个监听连接状态的listener
        EMClient.getInstance().addConnectionListener(activity.new MyConnectionListener());
        LogUtils.e("loginIm", "登录聊天服务器成功！");
    }

    @Override
    public void onProgress(final int progress, final String status) {

    }

    @Override
    public void onError(final int code, final String message) {
        // Failure is only logged, with no retry and no message to the user.
        LogUtils.e("loginIm", "登录聊天服务器失败！----" + code);
    }
}
