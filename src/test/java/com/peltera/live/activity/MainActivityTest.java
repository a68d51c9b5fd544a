/*
 * Robolectric tests of the main screen's back-to-exit rule after a phone login, and of the tab
 * switch driven by strings posted on the default EventBus.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.peltera.live.Net;
import com.peltera.live.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void afterAPhoneLoginExitsOnlyOnASecondBackWithinTheDelay() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_login_phone).performClick();
        // The login screen starts the phone screen for result. The result is then passed back by
        // hand.
        Intent toPhone = shadowOf(login).getNextStartedActivityForResult().intent;
        LoginByPhoneActivity phone = Robolectric.buildActivity(LoginByPhoneActivity.class, toPhone).setup().get();
        Net.login(phone);
        assertTrue(phone.isFinishing());
        // Handing the phone screen's result to the login screen makes it finish as well.
        shadowOf(login).receiveResult(toPhone, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertTrue(login.isFinishing()); // nothing is left below the main screen
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The first back press only shows a toast.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2000 ms the window has passed, so the next press counts as a first press again.
        // Only the third press, inside the window, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerEventsSwitchTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.findViewById(R.id.tv_tab_hot).isSelected());
        // The string "-1" selects the attention tab and "1" selects the newest tab. The hot tab is
        // selected when the screen opens.
        EventBus.getDefault().post("-1");
        assertTrue(main.findViewById(R.id.tv_tab_attention).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_hot).isSelected());
        EventBus.getDefault().post("1");
        assertTrue(main.findViewById(R.id.tv_tab_newest).isSelected());
    }
}
