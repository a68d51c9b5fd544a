/*
 * Shows the launch screen for two seconds, then opens the login screen if no uno is stored, or the
 * main screen otherwise. When a uno is present, onCreate also starts an asynchronous login to the
 * chat server. The login callback loads groups and conversations, then attaches a connection
 * listener. The delayed screen switch and the login run independently, so the screen can change
 * before the login finishes. A disconnect reported to the listener is posted to the UI thread as a
 * task that picks a tip by error code and network state.
 */
package com.peltera.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.utils.Common;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.TipstUtils;

/**
 * 启动页：已登录的用户先登录聊天服务器，延时后进入主页，未登录进入登录页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before leaving the splash screen; 2000 means two seconds.
     */
    private static final int DELAY = 2000;
    /**
     * The no-argument Handler constructor binds to the current thread's looper, and the field is
     * set while the activity is built on the main thread, so messages are handled there.
     */
    private final Handler handler = new NextScreenHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // An empty string, the default when uno was never stored, marks a user who is not logged
        // in.
        String uno = MyApplication.getSharedPreferences().getString("uno", "");
        if (!uno.equals("")) {
            // The chat ID is derived from uno, and uno itself is passed as the password; the call
            // returns at once and reports through ChatLoginCallback.
            EMClient.getInstance().login(Common.getEaseIdFromUno(uno), uno, new ChatLoginCallback(this));
        }
        // Code 1000 is the only code NextScreenHandler acts on; it is sent even while the login is
        // pending, so leaving this screen never waits for the chat server.
        handler.sendEmptyMessageDelayed(1000, DELAY);
    }

    private void goNext() {
        // uno is read again here rather than kept from onCreate, so the choice follows the value
        // stored when the delay ends.
        if (MyApplication.getSharedPreferences().getString("uno", "").equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }

    /**
     * Forwards to the instance method; NextScreenHandler calls this when its delayed message
     * arrives.
     */
    static void goNext(SplashActivity activity) {
        activity.goNext();
    }

    /**
     * 聊天连接状态，断开时提示
     */
    class MyConnectionListener implements EMConnectionListener {
        /**
         * Outer activity kept for DisconnectTipTask, which needs a context for the network check.
         */
        final SplashActivity activity = SplashActivity.this;

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            // The tip is posted with runOnUiThread, so it is shown from the main thread whatever
            // thread reports the disconnect.
            activity.runOnUiThread(new DisconnectTipTask(this, error));
        }
    }

    public static class NextScreenHandler extends Handler {
        public final SplashActivity activity;

        public NextScreenHandler(final SplashActivity splashActivity) {
            super();
            this.activity = splashActivity;
        }

        @Override
        public void handleMessage(final Message msg) {
            // Only message code 1000 reaches the activity; any other code goes straight to the base
            // handler.
            switch (msg.what) {
                case 1000:
                    SplashActivity.goNext(this.activity);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Receives the result of the chat login started in onCreate; it keeps the activity only to
     * create the inner connection listener.
     */
    public static class ChatLoginCallback implements EMCallBack {
        public final SplashActivity activity;

        public ChatLoginCallback(final SplashActivity splashActivity) {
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

    /**
     * Carries the listener and error code from the connection callback to the UI thread; through
     * the listener it reaches the activity for the network check.
     */
    public static class DisconnectTipTask implements Runnable {
        public final SplashActivity.MyConnectionListener listener;
        /**
         * Error code captured when the connection callback fired and read later in run().
         */
        public final int error;

        public DisconnectTipTask(final SplashActivity.MyConnectionListener myConnectionListener, final int error) {
            super();
            this.listener = myConnectionListener;
            this.error = error;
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
}
