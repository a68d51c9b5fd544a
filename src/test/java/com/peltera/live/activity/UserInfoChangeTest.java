/*
 * Robolectric tests for the profile edit screen: showing and saving the sex, binding login
 * platforms, uploading an avatar, a refused upload, and changing nick and sign through their own
 * screens. Each test logs in through Net or not, sets up UserInfoChangeActivity, taps a row and
 * calls Net.settle() after anything that reaches the server. It then checks toasts, the user
 * record in Net.app and saved preferences. Screens opened from a row are built from the intent the
 * row started. The nick and sign test pauses and resumes the profile to see the changes shown.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoChangeTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String saved(String key) {
        // The default is null, so a missing key reads as null rather than as a value.
        return MyApplication.getSharedPreferences().getString(key, null);
    }

    /** Taps the row and follows the app to the screen it opens. */
    private static ActivityController<? extends Activity> open(Activity from, int row, Class<? extends Activity> type) {
        from.findViewById(row).performClick();
        // The next screen is built from the intent the tapped row started and is fully set up; the
        // controller is returned so the caller can get the activity.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    @Test
    public void showsTheSavedProfileAndSavesTheSex() {
        AppServer.User user = Net.login();
        String uno = user.uno;
        UserInfoChangeActivity edit = Robolectric.setupActivity(UserInfoChangeActivity.class);
        assertEquals("用户" + uno, text(edit, R.id.edit_info_user_name));
        assertEquals(user.mobile, text(edit, R.id.tv_binding_moblie));
        assertEquals("未绑定", text(edit, R.id.tv_binding_weixin));

        // Choosing women must be saved on the server and in preferences as "female", and must
        // leave only the woman button checked.
        edit.findViewById(R.id.edit_info_sex_women).performClick();
        Net.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("female", saved("sex"));
        assertEquals("female", Net.app.user(uno).sex);
        assertTrue(edit.getWomanRb().isChecked());
        assertFalse(edit.getManRb().isChecked());
    }

    @Test
    public void bindsAPlatformOnceAndRefusesOneBoundToAnotherUser() {
        // The static cancelled flag is cleared before any platform login in this test.
        UMShareAPI.cancelled = false;
        // Another user logs in through the weixin button first, so that account is already bound
        // to them when the new login tries to bind it.
        LoginActivity other = Robolectric.setupActivity(LoginActivity.class);
        other.findViewById(R.id.btn_login_weixin).performClick();
        Net.settle();
        String uno = Net.login().uno;
        UserInfoChangeActivity edit = Robolectric.setupActivity(UserInfoChangeActivity.class);

        edit.findViewById(R.id.rl_binding_weixin).performClick();
        Net.settle();
        assertEquals("该账号已绑定其他用户", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", text(edit, R.id.tv_binding_weixin));

        edit.findViewById(R.id.rl_binding_qq).performClick();
        Net.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", text(edit, R.id.tv_binding_qq));
        assertEquals(Net.app.user(uno).qqid, saved("qqid"));
        // A second tap on an already bound row only shows 已绑定 and shows no loading dialog.
        edit.findViewById(R.id.rl_binding_qq).performClick();
        assertFalse(edit.loadingDialog.isShowing());
        assertEquals("已绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsThePickedAvatarAndShowsTheServedImage() throws Exception {
        String uno = Net.login().uno;
        UserInfoChangeActivity edit = Robolectric.setupActivity(UserInfoChangeActivity.class);
        edit.findViewById(R.id.rl_change_user_image).performClick();
        Net.settle();
        // The picture picker is a dialog fragment found by its tag "getPic", and its album entry
        // starts an ACTION_GET_CONTENT request for a result.
        DialogFragment picker = (DialogFragment) edit.getFragmentManager().findFragmentByTag("getPic");
        picker.getDialog().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A PNG from the app's resources is copied to a temp file and handed back as the picked
        // content.
        File png = File.createTempFile("head", ".png");
        byte[] image = Files.readAllBytes(new File("src/main/res/mipmap/detail_fans.png").toPath());
        Files.write(png.toPath(), image);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The loading view shows from the moment the result arrives until the upload is settled.
        assertTrue(UserInfoChangeActivity.getLoadingView(edit).isShowing());
        Net.settle();
        assertFalse(UserInfoChangeActivity.getLoadingView(edit).isShowing());
        String photo = Net.app.user(uno).photoMain;
        // The server keeps the upload under its /files/ path, and fetching that url must return
        // the same bytes that were picked.
        assertTrue(photo.startsWith(Net.app.url() + "/files/"));
        assertEquals(photo, saved("photoMain"));
        try (InputStream in = new URL(photo).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
        ImageView head = UserInfoChangeActivity.getUserIconImg(edit);
        // The image is shown only once the view holds a bitmap, so the width is checked after
        // waiting for that.
        Net.waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
        assertEquals(48, head.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aRefusedUploadShowsTheServersMessage() {
        UserInfoChangeActivity edit = Robolectric.setupActivity(UserInfoChangeActivity.class);
        // A hand-built message (what 2, with a JSON body of code 0) goes straight to the handler
        // with no upload, and the toast must show the body's msg.
        Message done = Message.obtain();
        done.what = 2;
        done.obj = "{\"code\":0,\"msg\":\"图片过大\",\"obj\":\"{}\"}";
        new UserInfoChangeActivity.UploadHandler(edit).handleMessage(done);
        assertEquals("图片过大", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nickAndSignAreChangedOnTheServerAndShownOnReturn() {
        UserInfoChangeActivity edit = Robolectric.setupActivity(UserInfoChangeActivity.class);
        // Without a login, tapping the nick row shows 请先登录 and starts no screen.
        edit.findViewById(R.id.rl_edit_username).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());

        String uno = Net.login().uno;
        // The controller is kept so the profile can be paused and resumed after the child screens
        // finish.
        ActivityController<UserInfoChangeActivity> controller = Robolectric.buildActivity(UserInfoChangeActivity.class).setup();
        edit = controller.get();
        Activity nick = open(edit, R.id.rl_edit_username, ChangeNickNameActivity.class).get();
        assertEquals("用户" + uno, text(nick, R.id.et_content));
        ((EditText) nick.findViewById(R.id.et_content)).setText(" ");
        nick.findViewById(R.id.tv_save).performClick();
        Net.settle();
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        ((EditText) nick.findViewById(R.id.et_content)).setText("小明");
        nick.findViewById(R.id.tv_save).performClick();
        Net.settle();
        assertTrue(nick.isFinishing());

        Activity sign = open(edit, R.id.rl_sign, ChangeSignActivity.class).get();
        ((EditText) sign.findViewById(R.id.et_content)).setText("今晚八点开播");
        sign.findViewById(R.id.tv_save).performClick();
        Net.settle();
        assertTrue(sign.isFinishing());

        // Pausing and resuming the profile makes it show the nick and sign that the server now
        // holds.
        controller.pause().resume();
        assertEquals("小明", text(edit, R.id.edit_info_user_name));
        assertEquals("今晚八点开播", text(edit, R.id.tv_sign));
        assertEquals("小明", Net.app.user(uno).nick);
        assertEquals("今晚八点开播", Net.app.user(uno).autograph);
    }
}
