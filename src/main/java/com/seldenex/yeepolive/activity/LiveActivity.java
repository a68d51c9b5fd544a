/*
 * Runs a camera live-streaming screen. On create it binds the toggle buttons, mounts a
 * host-supplied fragment if there is one, and sets up the shared camera preview from the capture
 * settings in YeepoLiveConfig. It then reads credentials from the intent extras and, when both are
 * present and no fragment was supplied, sends the token request. The static listener, fragment and
 * hide flag must be set through setListenerAndFragment before the activity is created, because
 * findViews reads them once. Streaming state lives in two flags: startLive sets connecting, the
 * preview's connect-ok notice adds connected, and onStop clears both.
 */
package com.seldenex.yeepolive.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.seldenex.yeepolive.R;
import com.seldenex.yeepolive.bean.LiveResp;
import com.seldenex.yeepolive.bean.TokenResp;
import com.seldenex.yeepolive.bean.UserStatusResp;
import com.seldenex.yeepolive.listener.JsonCallback;
import com.seldenex.yeepolive.listener.OnLiveListener;
import com.seldenex.yeepolive.net.NetBusiness;
import com.seldenex.yeepolive.utils.CommonUtil;
import com.peltera.live.utils.LogUtils;
import com.seldenex.yeepolive.utils.MD5Util;
import com.seldenex.yeepolive.utils.NetworkUtils;
import com.seldenex.yeepolive.utils.YeepoLiveConfig;

import nativeInterface.CameraPreviewInterface;
import nativeInterface.CameraSurfaceView;

public class LiveActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener,
        CameraPreviewInterface.NetInfoListener, CameraSurfaceView.RestartCallback {
    /**
     * Static, so it is shared by every instance and stays set for later launches until
     * setListenerAndFragment replaces it.
     */
    private static Fragment fragment;
    /**
     * Told about connect success and timeout in onInfo; may be null, and every use checks for
     * that.
     */
    static OnLiveListener listener;
    String liveDesc = "";
    String liveName = "";
    String liveToken = "";
    String liveUrl;
    /**
     * connected becomes true only while connecting is already true, and connecting stays true
     * after the connection is made; liveRestartNotify restarts only when both are false.
     */
    private boolean connected = false;
    private boolean connecting = false;
    private int captureHeight;
    private int captureWidth;
    private int captureKbps;
    private int captureFps;
    /**
     * Set in findViews when a fragment was supplied; while true, readIntentExtras does not call
     * createLive by itself.
     */
    private boolean hasCustomView = false;
    /**
     * True while the front camera is in use; openLight calls from the flash toggle and from
     * switchFlash are skipped while it holds.
     */
    private boolean flashUnavailable = false;
    /**
     * Light state driven by switchFlash, kept apart from the flash toggle button's checked state.
     */
    private boolean flashToggled = false;
    private boolean muted = false;
    private boolean frontCamera = false;

    private ToggleButton audioSwitch;
    private ToggleButton flashSwitch;
    private ToggleButton cameraSwitch;
    RelativeLayout operContainer;

    private RelativeLayout liveSurfaceContainer;
    private FrameLayout containerLayout;
    private FrameLayout rootLayout;

    /**
     * Applied in findViews only when a fragment was supplied.
     */
    private static boolean hideOperViews = false;

    private String createTime;

    private Snackbar snackBar;

    private Bundle extras;

    private String username = "";
    private String password = "";
    /**
     * Defaults to true when the is_record extra is absent.
     */
    boolean recordEnabled = true;
    private String thirdKey = "";

    /**
     * Both callbacks are built once per activity and hold this activity; tokenCallback serves
     * createLive and liveCallback serves requestCreateLive.
     */
    private JsonCallback<TokenResp> tokenCallback = new LiveTokenCallback(this, this, TokenResp.class);
    private JsonCallback<LiveResp> liveCallback = new LiveCreateCallback(this, this, LiveResp.class);
    /**
     * Taken from CameraPreviewInterface.getInstance in initCameraPreview, after the views it draws
     * into are bound.
     */
    private CameraPreviewInterface cameraPreview;
    private CameraSurfaceView cameraView;

    @Override
    public void liveRestartNotify() {
        if (!connected && !connecting) {
            startLive();
        }
    }

    @Override
    public void onBackPressed() {
        // A shown or queued snackbar takes the first back press; only the next press leaves the
        // screen.
        if (snackBar != null && snackBar.isShownOrQueued()) {
            snackBar.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (R.id.tbtn_audio_switch == buttonView.getId()) {
            // The preview takes 1 for muted and 0 for sound on.
            cameraPreview.nativeSetAudioMute(isChecked ? 1 : 0);
            showSnackBar(isChecked ? "已开启静音" : "已关闭静音");
        } else if (R.id.tbtn_flash_switch == buttonView.getId()) {
            // While the front camera is active this branch does nothing, so there is no light call
            // and no snackbar.
            if (!flashUnavailable) {
                cameraPreview.openLight(isChecked);
                showSnackBar(isChecked ? "闪光灯已开启" : "闪光灯已关闭");
                flashUnavailable = false;
            }
        } else if (R.id.tbtn_camera_switch == buttonView.getId()) {
            cameraPreview.switchCamera(new LiveSwitchCameraNoopListener(this));
            // flashUnavailable is set before the flash button is unchecked, so the nested
            // onCheckedChanged for the flash skips openLight and its snackbar.
            if (isChecked) {
                flashUnavailable = true;
                flashSwitch.setChecked(false);
            } else {
                flashUnavailable = false;
            }
            // The flash button stays disabled whenever the camera toggle is checked, that is,
            // while the front camera is in use.
            flashSwitch.setEnabled(!cameraSwitch.isChecked());
            showSnackBar(isChecked ? "已切换为前摄" : "已切换为后摄");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        initViews();
    }

    @Override
    public void onInfo(int type) {
        // Only connect-ok and connect-timeout are handled; any other notice type is ignored.
        switch (type) {
            case CameraPreviewInterface.NOTIFY_CONNECT_OK: // 连接成功
                if (listener != null) {
                    listener.onLiveConnectSuccess(this);
                }
                LogUtils.d("LiveActivity", "CameraPreviewInterface NOTIFY_CONNECT_OK");
                // A connection counts only when startLive asked for one. One that arrives after
                // onStop cleared connecting is stopped at once.
                if (connecting) {
                    connected = true;
                } else {
                    connected = false;
                    connecting = false;
                    cameraPreview.stop();
                }
                break;
            case CameraPreviewInterface.NOTIFY_CONNECT_TIMEOUT: // 连接超时
                if (listener != null) {
                    listener.onLiveConnectFailed(this, "CONNECT_TIMEOUT");
                }
                cameraPreview.stop();
                // Without a network only a toast is shown; with one, the user status request is
                // sent with liveToken instead.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    Toast.makeText(LiveActivity.this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
                } else {
                    loadUserStatus();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The light is turned off before the stream state is torn down.
        resetFlashUi();
        YeepoLiveConfig.getInstance().setFromStop(true);
        // Both flags are true only after a completed connection, so only a live stream is stopped.
        // Both are cleared either way, which lets liveRestartNotify start again later.
        if (connected && connecting) {
            cameraPreview.stop();
        }
        connected = false;
        connecting = false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the root hides the snackbar. Returning false leaves the event unconsumed
        // for the views below.
        dismissSnackBar();
        return false;
    }

    /**
     * Sends the create request with the MD5 of thirdKey added; the answer goes to liveCallback.
     */
    final void requestCreateLive(String token, String liveName, String liveDesc, String isTranscode, String isRecord, String coverUrl) {
        NetBusiness.getInstance()
                .createLive(token, liveName, liveDesc, isTranscode, isRecord, coverUrl, MD5Util.stringToMD5(thirdKey), liveCallback);
    }

    private void resetFlashUi() {
        // If switchFlash left flashToggled on, a second call flips it back off and asks for the
        // light off when flash is available.
        if (flashToggled) {
            switchFlash();
        }
        // Unchecking fires onCheckedChanged, which turns the light off through the toggle path.
        if (flashSwitch != null && cameraPreview != null) {
            if (flashSwitch.isChecked()) {
                flashSwitch.setChecked(false);
            }
        }
    }

    private void initViews() {
        // findViews must run first: it sets hasCustomView and the preview, and readIntentExtras
        // reads hasCustomView before it may call createLive.
        findViews();
        readIntentExtras();
    }

    private void findViews() {
        cameraView = ((CameraSurfaceView) findViewById(R.id.camera_surfaceview));
        rootLayout = (FrameLayout) findViewById(R.id.fl_root);
        containerLayout = (FrameLayout) findViewById(R.id.fl_container);
        operContainer = (RelativeLayout) findViewById(R.id.rl_oper_contaniner);
        liveSurfaceContainer = (RelativeLayout) findViewById(R.id.livesurface_container);

        audioSwitch = ((ToggleButton) findViewById(R.id.tbtn_audio_switch));
        flashSwitch = ((ToggleButton) findViewById(R.id.tbtn_flash_switch));
        cameraSwitch = ((ToggleButton) findViewById(R.id.tbtn_camera_switch));
        audioSwitch.setOnCheckedChangeListener(this);
        flashSwitch.setOnCheckedChangeListener(this);
        cameraSwitch.setOnCheckedChangeListener(this);
        rootLayout.setOnTouchListener(this);

        // A supplied fragment goes into fl_container, and the operation buttons are hidden or
        // shown by the static flag.
        if (fragment != null) {
            hasCustomView = true;
            hideOperViews(hideOperViews);
            CommonUtil.addFragment(this, R.id.fl_container, fragment);
        } else {
            hasCustomView = false;
        }
        // Runs last because the preview setup needs cameraView and liveSurfaceContainer already
        // bound.
        initCameraPreview();
    }

    private void initCameraPreview() {
        captureHeight = YeepoLiveConfig.getInstance().getCaptureHeight();
        captureWidth = YeepoLiveConfig.getInstance().getCaptureWidth();
        captureKbps = YeepoLiveConfig.getInstance().getCaptureKBPS();
        captureFps = YeepoLiveConfig.getInstance().getCaptureFPS();
        YeepoLiveConfig.getInstance().setFromSetup(true);
        cameraView.setRestartCallback(this);
        cameraPreview = CameraPreviewInterface.getInstance();
        // The width is passed before the height, even though the height is read first above.
        cameraPreview.init(this, liveSurfaceContainer, cameraView, captureWidth, captureHeight, captureFps, captureKbps);
        cameraPreview.PortraitScale();
        cameraPreview.setNetInfoListener(this);
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            // Missing extras keep the defaults: empty strings, and recording on.
            if (extras != null) {
                username = extras.getString("username", "");
                password = extras.getString("password", "");
                thirdKey = extras.getString("third_key", "");
                liveName = extras.getString("create_live_name", "");
                liveDesc = extras.getString("create_live_desc", "");
                recordEnabled = extras.getBoolean("is_record", true);
            }
        }
        // Starts automatically only with both credentials non-empty and no custom fragment;
        // otherwise the host must call createLive.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !isHasCustomView()) {
            createLive();
        }
    }

    private void loadUserStatus() {
        // Each status request gets a fresh UserStatusCallback.
        NetBusiness.getInstance()
                .getUserInfo(liveToken, new UserStatusCallback(this, this, UserStatusResp.class));
    }

    private void dismissSnackBar() {
        if (snackBar != null && snackBar.isShownOrQueued()) {
            snackBar.dismiss();
        }
    }

    /**
     * Only takes effect for an activity created after this call, since findViews reads these
     * statics once during onCreate.
     */
    public static void setListenerAndFragment(OnLiveListener onLiveListener, Fragment customFragment, boolean hideOpers) {
        listener = onLiveListener;
        fragment = customFragment;
        hideOperViews = hideOpers;
    }

    /**
     * 创建直播（先请求 token）
     */
    public void createLive() {
        // The current time, formatted by CommonUtil, goes with the credentials to getToken, and
        // the answer goes to tokenCallback.
        createTime = CommonUtil.getCreateTime(System.currentTimeMillis());
        NetBusiness.getInstance()
                .getToken(username, password, createTime, tokenCallback);
    }

    /**
     * 直播结束
     */
    public void finishLive() {
        finish();
    }

    /**
     * 隐藏操作界面
     */
    public void hideOperViews(boolean hideOpers) {
        // The null check allows calls before findViews has bound the container.
        if (operContainer != null) {
            operContainer.setVisibility(hideOpers ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 是否设置了自定义界面
     * @return true - 有自定义界面
     */
    public boolean isHasCustomView() {
        return hasCustomView;
    }

    public void showSnackBar(String text) {
        // One snackbar is built on first use, anchored to operContainer; later calls only change
        // its text.
        if (snackBar == null) {
            snackBar = Snackbar.make(operContainer, text, Snackbar.LENGTH_SHORT);
            snackBar.getView().setBackgroundColor(getResources().getColor(R.color.half_black));
            snackBar.setDuration(Snackbar.LENGTH_SHORT);
            snackBar.setCallback(new SnackbarFadeCallback(this));
        } else {
            snackBar.setText(text);
        }
        // On every message the operation buttons fade from fully opaque to transparent over 180
        // ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(operContainer, "alpha", 1, 0f)
                .setDuration(180);
        anim.start();
        snackBar.show();
    }

    public void startLive() {
        // connecting is set even when liveUrl is empty and nothing starts, so liveRestartNotify
        // stays idle until onStop clears it.
        connecting = true;
        if (!TextUtils.isEmpty(liveUrl)) {
            cameraPreview.start(liveUrl, 90);
        }
    }

    public void switchCamera() {
        // frontCamera tracks the facing apart from the camera toggle button.
        frontCamera = !frontCamera;
        cameraPreview.switchCamera(new LiveSwitchCameraListener(this));
        // switchFlash runs while flashUnavailable still holds its old value, so when switching to
        // the front camera it flips flashToggled and can still call openLight. Only after that is
        // the flash marked unavailable.
        if (frontCamera) {
            switchFlash();
            flashUnavailable = true;
        } else {
            flashUnavailable = false;
        }
    }

    public void switchFlash() {
        // Flips the light state; the preview is told only while the flash is available.
        flashToggled = !flashToggled;
        if (!flashUnavailable) {
            cameraPreview.openLight(flashToggled);
            flashUnavailable = false;
        }
    }

    public void switchMute() {
        // Toggles its own muted flag, independent of the audio button's checked state.
        muted = !muted;
        cameraPreview.nativeSetAudioMute(muted ? 1 : 0);
    }
}
