/*
 * Robolectric tests of the entry screens: how the splash routes, the phone login with its
 * countdown and code check, the WeChat and QQ logins through UMShareAPI, and the toasts shown when
 * the chat connection drops. Stored user details decide the route, and each successful login logs
 * into chat as "Ls" followed by the uno. Looper time is advanced with idleFor for the delays.
 * Net.settle waits for the requests sent to the local app server.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMClient;
import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Reading Net.app runs Net's static initializer before any screen is built. That starts
        // both local servers and sets the peltera.server and yeepolive.host properties. Most tests
        // here log in without Net.login, so nothing else would do it first.
        Net.app.url();
        // UMShareAPI.cancelled is static, and one test sets it, so it is reset before each test.
        UMShareAPI.cancelled = false;
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock. The splash delay and the code countdown run on looper
        // time, not wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String uno() {
        return MyApplication.getSharedPreferences().getString("uno", "");
    }

    private static String nextStarted(android.app.Activity activity) {
        // Returns null when nothing was started. Reading the intent also removes it, so each start
        // is seen once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherSplashGoesToLoginWithoutUserAndToMainWithOne() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // With no uno stored, the splash starts LoginActivity and finishes after 2000 ms.
        idleFor(2000);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        // With a uno stored, the splash logs into chat as "Ls20001" at once. It still waits 2000
        // ms before opening MainActivity.
        MyApplication.getSharedPreferences().edit().putString("uno", "20001").commit();
        splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Ls20001", EMClient.getInstance().getCurrentUser());
        assertNull(nextStarted(splash));
        idleFor(2000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void phoneLoginCountsDownAndLogsInOnlyWithTheSentCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_login_phone).performClick();
        LoginByPhoneActivity phone = Robolectric.buildActivity(LoginByPhoneActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000001");
        TextView getCode = phone.findViewById(R.id.tv_get_code);
        getCode.performClick();
        Net.settle();
        assertFalse(getCode.isEnabled());
        // Right after the code is sent, the button is disabled and reads 59 seconds. After 58
        // one-second steps it reads 1 second (59 - 58). One more step restores the label and
        // enables the button.
        assertEquals("59秒后重发", getCode.getText().toString());
        for (int second = 1; second < 59; second++) {
            idleFor(1000);
        }
        assertEquals("1秒后重发", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        idleFor(1000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // The code the server generated for this number. Adding "1" makes it wrong.
        String code = Net.app.smsCode("13800000001");
        ((EditText) phone.findViewById(R.id.et_code)).setText(code + "1");
        phone.findViewById(R.id.btn_login).performClick();
        Net.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(phone));
        // A wrong code stores no uno and opens nothing.
        assertEquals("", uno());

        ((EditText) phone.findViewById(R.id.et_code)).setText(code);
        phone.findViewById(R.id.btn_login).performClick();
        Net.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(phone));
        assertTrue(phone.isFinishing());
        // A correct code saves the mobile number locally. The server's user has the same number.
        assertEquals("13800000001", MyApplication.getSharedPreferences().getString("mobile", ""));
        assertEquals(Net.app.user(uno()).mobile, "13800000001");
        assertEquals("Ls" + uno(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void weixinLoginSavesTheUserLogsIntoChatAndOpensMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_login_weixin).performClick();
        Net.settle();
        assertFalse(uno().isEmpty());
        // The WeChat login stores the user's details locally, including sex and openid.
        assertEquals("male", MyApplication.getSharedPreferences().getString("sex", ""));
        assertFalse(MyApplication.getSharedPreferences().getString("openid", "").isEmpty());
        assertEquals("Ls" + uno(), EMClient.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void cancelledAuthorisationSaysSoAndStays() {
        // Makes the authorisation report a cancel instead of a user.
        UMShareAPI.cancelled = true;
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_login_qq).performClick();
        Net.settle();
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed even though the login was cancelled.
        assertFalse(LoginActivity.getDialog(login).isShowing());
        assertNull(nextStarted(login));
        assertEquals("", uno());
    }

    @Test
    public void lostChatConnectionIsToldByItsCause() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The Sina login logs a chat user in before the disconnects are simulated.
        login.findViewById(R.id.btn_login_sina).performClick();
        Net.settle();

        // Each disconnect cause has its own toast. For GENERAL_ERROR, the text depends on
        // connectivity: with a network it blames the server, and with no active network info it
        // blames the network.
        EMChatCloud.disconnect(EMError.USER_REMOVED);
        Net.settle();
        assertEquals("帐号已经被移除", ShadowToast.getTextOfLatestToast());
        EMChatCloud.disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Net.settle();
        assertEquals("帐号在其他设备登录", ShadowToast.getTextOfLatestToast());
        EMChatCloud.disconnect(EMError.GENERAL_ERROR);
        Net.settle();
        assertEquals("连接不到聊天服务器 , 请检查网络设置", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EMChatCloud.disconnect(EMError.GENERAL_ERROR);
        Net.settle();
        assertEquals("当前网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
