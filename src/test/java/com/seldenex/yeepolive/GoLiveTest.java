/*
 * Exercises the SDK's go-live flow from the calling app's side. goLive starts the live activity,
 * which is expected to get a token, create a live on the PlatformServer and push to the live's
 * address. Each listener callback is appended to events by SdkTestBase. Tests wait for events with
 * waitFor and then compare the whole list, so both the order and the count of callbacks are
 * checked. The cases cover a reply with no body, a wrong password, an empty live name, an account
 * in arrears, the on-screen controls, pausing and resuming the push, and the torch after leaving.
 */
package com.seldenex.yeepolive;

import static com.peltera.live.Net.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seldenex.yeepolive.activity.LiveActivity;
import com.seldenex.yeepolive.utils.YeepoLive;

import localserver.PlatformServer;
import nativeInterface.CameraPreviewInterface;
import nativeInterface.CameraSurfaceView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

public class GoLiveTest extends SdkTestBase {

    @Test
    public void goingLiveCreatesTheLiveThenPushesToItsAddress() {
        goLive("anchor", "我的直播");
        // Callbacks arrive asynchronously, so the test polls until connectSuccess appears.
        waitFor(() -> events.contains("connectSuccess"));

        assertEquals(Arrays.asList("createSuccess", "connectSuccess"), events);
        PlatformServer.Live live = server.live(createdLive.getLive_id());
        // The push address given to the app must be the one the server stored for this live, with
        // status 1 and exactly one push.
        assertEquals(live.url, createdLive.getPush_url());
        assertEquals(1, live.status);
        assertEquals(1, live.pushes);
        // the platform's token (32 hex digits) and its other replies stay out of the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // (?s) lets the pattern span line breaks, so any 32 lowercase hex digits in a row
            // anywhere in any log message fail the test.
            assertFalse(item.msg, item.msg.matches("(?s).*[0-9a-f]{32}.*"));
        }
    }

    @Test
    public void aPlatformReplyWithoutABodyIsReportedAsAFailure() throws IOException {
        // First attempt: every call gets an empty body. Second attempt: the token call gets a 200
        // reply whose data is "token", and the other calls still get nothing. The first failure
        // names the token step; the second fails later with a bare DATA_ERROR.
        silentPlatform("");
        goLive("anchor", "我的直播");
        waitFor(() -> !events.isEmpty());
        silentPlatform("{\"code\":\"200\",\"msg\":\"成功\",\"data\":\"token\"}");
        goLive("anchor", "我的直播");
        waitFor(() -> events.size() == 2);

        assertEquals(Arrays.asList("createFailed:DATA_ERROR:获取token失败", "createFailed:DATA_ERROR"), events);
    }

    @Test
    public void aWrongPasswordGetsNoToken() {
        // "wrong" instead of the accounts' "secret", which the platform is expected to refuse with
        // code 1001.
        YeepoLive.toLive(caller, "anchor", "wrong", "third-key", "我的直播", "", true, null, false, this);
        started(LiveActivity.class);
        waitFor(() -> !events.isEmpty());

        assertEquals(Arrays.asList("createFailed:1001:获取token失败"), events);
    }

    @Test
    public void aLiveRefusedByThePlatformHasNoPushAddress() {
        // An empty live name is expected to be refused, so no live is created and nothing is
        // pushed.
        goLive("anchor", "");
        waitFor(() -> !events.isEmpty());

        assertEquals(Arrays.asList("createFailed:DATA_ERROR"), events);
    }

    @Test
    public void aPushTimeoutOfAUserInArrearsShowsTheArrearage() {
        // debtor was added with 1 as its last setting; its push is expected to time out and show
        // the arrearage text as a toast and in a dialog.
        LiveActivity activity = goLive("debtor", "欠费直播").get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        String arrearage = activity.getString(R.string.user_arrearage);
        assertEquals(Arrays.asList("createSuccess", "connectFailed:CONNECT_TIMEOUT"), events);
        assertEquals(arrearage, ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(arrearage, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theControlsMuteLightAndSwitchTheCamera() {
        LiveActivity activity = goLive("anchor", "我的直播").get();
        waitFor(() -> events.contains("connectSuccess"));
        // The camera view gets a surface before any control is used.
        surface((CameraSurfaceView) activity.findViewById(R.id.camera_surfaceview), true);
        // Kept to prove that the camera switch really changed the camera in use.
        int cameraBefore = CameraPreviewInterface.getInstance().id;

        activity.findViewById(R.id.tbtn_audio_switch).performClick();
        assertEquals("已开启静音", snackbarText(activity));
        activity.findViewById(R.id.tbtn_flash_switch).performClick();
        assertEquals("闪光灯已开启", snackbarText(activity));
        activity.findViewById(R.id.tbtn_camera_switch).performClick();
        assertEquals("已切换为前摄", snackbarText(activity));

        // After the switch to the front camera, the flash toggle is expected to be off and
        // disabled.
        assertNotEquals(cameraBefore, CameraPreviewInterface.getInstance().id);
        ToggleButton flash = (ToggleButton) activity.findViewById(R.id.tbtn_flash_switch);
        assertFalse(flash.isChecked());
        assertFalse(flash.isEnabled());
    }

    @Test
    public void backFromTheBackgroundThePushRestartsToTheSameAddress() {
        ActivityController<LiveActivity> controller = goLive("anchor", "我的直播");
        CameraSurfaceView surfaceView = (CameraSurfaceView) controller.get().findViewById(R.id.camera_surfaceview);
        surface(surfaceView, true);
        waitFor(() -> events.contains("connectSuccess"));

        // Going to the background means a stop and the loss of the surface; on coming back the
        // surface returns, so a second connectSuccess is expected and the server counts two pushes
        // to the same live.
        controller.pause().stop();
        surface(surfaceView, false);
        controller.restart().resume();
        surface(surfaceView, true);
        waitFor(() -> events.size() == 3);

        assertEquals(Arrays.asList("createSuccess", "connectSuccess", "connectSuccess"), events);
        assertEquals(2, server.live(createdLive.getLive_id()).pushes);
    }

    @Test
    public void leavingTheScreenLeavesTheLightOff() {
        ActivityController<LiveActivity> controller = goLive("anchor", "我的直播");
        surface((CameraSurfaceView) controller.get().findViewById(R.id.camera_surfaceview), true);
        waitFor(() -> events.contains("connectSuccess"));
        // The camera object is kept so its flash mode can still be read after the activity stops.
        Camera camera = CameraPreviewInterface.getInstance().nativeGetCaptureObject().getCamera();

        controller.pause().stop();
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // The activity is brought back to running so that tearDown can pause, stop and destroy it.
        controller.restart().resume();
    }

    private static String snackbarText(LiveActivity activity) {
        // The snackbar text view appears asynchronously; the helper waits for it, then requires it
        // to be shown.
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        View text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertTrue(text.isShown());
        return ((TextView) text).getText().toString();
    }
}
