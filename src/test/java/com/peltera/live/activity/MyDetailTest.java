/*
 * Robolectric tests for the My page opened from the main screen, the settings screen and the
 * logout flow, run against the server state held in Net.app. Each test seeds that state through
 * Net (logins, follows, gifts) and opens the screen. It calls Net.settle() after each step that
 * reaches the server and then checks views, started intents, toasts and saved preferences. The
 * settings test checks that switch states survive when the screen is created again.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MyDetailTest {

    /** Opens the My page from the main screen's 我的 button. */
    private static MyDetailActivity openFromMain() {
        // The My screen is built from the very intent the main screen started, so any extras the
        // 我的 button adds reach it; Net.settle() runs before the caller reads views filled from the
        // server.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_my).performClick();
        MyDetailActivity my = Robolectric.buildActivity(MyDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Net.settle();
        return my;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps cell i of the menu and returns the class of the screen it opens, or null. */
    private static String tapMenu(MyDetailActivity my, int i) {
        GridView grid = my.findViewById(R.id.gv_detail);
        // The cell's view comes from the adapter and is passed with position i and id i, as a tap
        // on cell i would.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        Intent next = shadowOf(my).getNextStartedActivity();
        // Short class names look like ".activity.SettingsActivity"; null means the tap started no
        // screen, as happens when logged out.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void showsTheUserWithCountsAndOpensEachScreenOfTheMenu() {
        // Two logins are made. The later one (uno) is the user the My page shows, and the earlier
        // one becomes its single fan.
        String fan = Net.login().uno;
        String uno = Net.login().uno;
        Net.app.follows.computeIfAbsent(fan, k -> new HashSet<>()).add(uno);
        // This gift of 30 and the one follow give the expected counts of 1 fan and 30 popularity.
        Net.gift(fan, uno, 30);

        MyDetailActivity my = openFromMain();
        assertEquals("用户" + uno, text(my, R.id.tv_nick));
        assertEquals("粉丝 1    人气 30", text(my, R.id.tv_counts));
        // Grid cells 0 to 6 must open these screens in exactly this order.
        String[] screens = {"MyAttentionActivity", "MyFansActivity", "GongXianActivity", "PaiHangActivity",
                "ChongZhiActivity", "ShouYiActivity", "SettingsActivity"};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(".activity." + screens[i], tapMenu(my, i));
        }
        my.findViewById(R.id.ll_user_info).performClick();
        assertEquals(".activity.UserInfoChangeActivity", shadowOf(my).getNextStartedActivity().getComponent().getShortClassName());
        my.findViewById(R.id.tv_back).performClick();
        assertTrue(my.isFinishing());
    }

    @Test
    public void withoutALoginTheMenuSaysSo() {
        // There is no login here; only the server url is asked for, so no uno is saved and the
        // page shows 未登录.
        Net.app.url();
        MyDetailActivity my = openFromMain();
        assertEquals("未登录", text(my, R.id.tv_nick));
        // Cell 6, the settings cell in the order above, opens nothing without a login and shows a
        // toast instead.
        assertNull(tapMenu(my, 6));
        assertEquals("没有登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutAsksFirstThenClearsTheUserAndLeavesChat() {
        Net.login();
        MyDetailActivity my = openFromMain();
        my.findViewById(R.id.tv_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认退出登录并清除用户数据！", shadowOf(dialog).getMessage().toString());
        // Cancel must close the dialog and keep the saved uno.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Net.settle();
        assertFalse(dialog.isShowing());
        assertFalse(MyApplication.getSharedPreferences().getString("uno", "").isEmpty());

        my.findViewById(R.id.tv_logout).performClick();
        // Confirm then empties every preference, leaves the chat client with no current user and
        // redraws the nick as logged out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.settle();
        assertEquals("{}", MyApplication.getSharedPreferences().getAll().toString());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("未登录", text(my, R.id.tv_nick));
    }

    @Test
    public void settingsKeepBothSwitchesAcrossVisits() {
        // Both switches start on with no saved state. Turning reception off and pressing back must
        // finish the screen.
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        CompoundButton reception = settings.findViewById(R.id.sw_reception_private);
        CompoundButton remind = settings.findViewById(R.id.sw_live_remind);
        assertTrue(reception.isChecked() && remind.isChecked());
        reception.performClick();
        settings.findViewById(R.id.tv_back).performClick();
        assertTrue(settings.isFinishing());

        // A fresh SettingsActivity reads the switches again: reception stays off and live remind
        // stays on.
        settings = Robolectric.setupActivity(SettingsActivity.class);
        assertFalse(((CompoundButton) settings.findViewById(R.id.sw_reception_private)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.sw_live_remind)).isChecked());
        ((CompoundButton) settings.findViewById(R.id.sw_live_remind)).performClick();
        // Live remind was flipped and a new screen opened without pressing back, so the state must
        // be kept at the click itself, not on leaving.
        settings = Robolectric.setupActivity(SettingsActivity.class);
        assertFalse(((CompoundButton) settings.findViewById(R.id.sw_live_remind)).isChecked());
    }
}
