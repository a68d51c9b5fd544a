package com.peltera.live.activity;

import com.peltera.live.utils.TipstUtils;
import com.hyphenate.EMError;
import com.hyphenate.util.NetUtils;

public class SplashActivity$MyConnectionListener$1 implements Runnable {
    public final SplashActivity.MyConnectionListener listener;
    /**
     * Error code captured when the connection callback fired and read later in run().
     */
    public final int error;

    public SplashActivity$MyConnectionListener$1(final SplashActivity.MyConnectionListener myConnectionListener, final int n) {
        super();
        this.listener = myConnectionListener;
        this.error = n;
    }

    @Override
    public void run() {
        // 显示帐号已经被移除
        if (this.error == EMError.USER_REMOVED) {
            TipstUtils.show("帐号已经被移除");
        } else if (this.error == EMError.USER_LOGIN_ANOTHER_DEVICE) { // 显示帐号在其他设备登录
            TipstUtils.show("帐号在其他设备登录");
        } else {
            // Any other error is split by network state: network present means the server is
            // unreachable, none means the device is offline.
            if (NetUtils.hasNetwork(listener.activity)) //连接不到聊天服务器
                TipstUtils.show("连接不到聊天服务器 , 请检查网络设置");
            else //当前网络不可用，请检查网络设置
                TipstUtils.show("当前网络不可用，请检查网络设置");
        }
    }
}
