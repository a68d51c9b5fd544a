/*
 * Plays a live stream whose address arrives in the launching intent, optionally under a custom
 * fragment and listener registered beforehand through the static setListenerAndFragment. onCreate
 * binds the views, adds that fragment, calls the listener's onPrePlay and wires the click and play
 * listeners, then reads the intent and starts the player, posting a delayed message 0 that
 * onPlayStarted cancels. The started flag links the lifecycle steps: onStop stops the player and
 * clears it, onRestart starts the same address again, and it keeps a repeated intent from starting
 * a second playback.
 */
package com.seldenex.yeepolive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldenex.yeepolive.R;
import com.seldenex.yeepolive.bean.LiveStatusResp;
import com.seldenex.yeepolive.listener.OnWatchListener;
import com.seldenex.yeepolive.net.NetBusiness;
import com.seldenex.yeepolive.utils.CommonUtil;

import nativeInterface.playerView;

public class WatchLiveActivity extends AppCompatActivity {
    /**
     * Static and read only in findViews, so it must be set before the activity is created; the
     * same instance is reused by every later launch until replaced.
     */
    private static Fragment fragment;
    static OnWatchListener listener;

    private FrameLayout container;
    private RelativeLayout extraView;
    private RelativeLayout playerContainer;
    RelativeLayout liveStopLayout;

    private Handler handler = new WatchLiveHandler(this);

    /**
     * Applied only when a fragment is set; it then hides the default extra view beneath that
     * fragment.
     */
    private static boolean extraHidden = false;

    private playerView player;

    /**
     * Derived from liveUrl in startPlayIfReady and sent by fetchLiveStatus; stays empty until a
     * non-empty URL is started.
     */
    private String liveId = "";
    private String liveName = "";
    private String liveUrl = "";

    private Bundle extras;

    /**
     * True from startPlayer until onStop, so the same stream is not started twice.
     */
    private boolean started = false;
    LinearLayout progressBarLayout;

    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_live);

        initAndParse();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If playback is already running, the new URL and name are stored but nothing restarts and
        // liveId keeps its old value.
        readIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        player.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        // onStop cleared started, so returning to the activity plays the stored address again.
        if (!started && !TextUtils.isEmpty(liveUrl)) {
            startPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (started) {
            player.stop();
            // Drops the pending start check so it cannot fire while stopped.
            handler.removeMessages(0);
            started = false;
        }
    }

    final void onPlayStarted() {
        handler.removeMessages(0);
        progressBarLayout.setVisibility(View.GONE);
        liveStopLayout.setVisibility(View.GONE);
        Log.w("WatchLiveActivity", "开始播放");
    }

    final void fetchLiveStatus() {
        // Asynchronous; the reply is handled by LiveStatusCallback.
        NetBusiness.getInstance()
                .getLiveInfo(liveId, new LiveStatusCallback(this, this, LiveStatusResp.class));
    }

    private void readIntent(Intent intent) {
        if (intent != null) {
            extras = intent.getExtras();
            liveUrl = extras.getString("live_url", "");
            liveName = extras.getString("live_name", "");
        }
        // Also runs for a null intent, using whatever URL was stored before, and shows the
        // progress bar either way.
        startPlayIfReady();
    }

    private void initAndParse() {
        findViews();
        readIntent(getIntent());
    }

    private void startPlayIfReady() {
        progressBarLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(liveUrl) && !started) {
            // 直播 id 为地址最后一段（去掉查询参数）
            int queryStart = liveUrl.indexOf("?");
            int idEnd = queryStart >= 0 ? queryStart : liveUrl.length();
            // Takes the last path segment before any query. For "a/b/xyz?t=1", queryStart is 7,
            // the last slash before it is at 3, giving "xyz"; with no slash, lastIndexOf gives -1
            // and all text before the query is used.
            liveId = liveUrl.substring(liveUrl.lastIndexOf("/", idEnd) + 1, idEnd);
            startPlayer();
        }
    }

    private void startPlayer() {
        // 5 秒后交给 handler 检查是否已开始播放
        handler.sendEmptyMessageDelayed(0, 5000);
        started = true;
        player.start(liveUrl, 0, 500);
    }

    private void findViews() {
        extraView = ((RelativeLayout) findViewById(R.id.rl_extra_view));
        liveStopLayout = ((RelativeLayout) findViewById(R.id.rl_live_stop));
        backButton = ((Button) findViewById(R.id.btn_back));
        playerContainer = ((RelativeLayout) findViewById(R.id.rl_playerview_container));
        container = ((FrameLayout) findViewById(R.id.fl_container));
        progressBarLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
        player = ((playerView) findViewById(R.id.playerview));

        if (fragment != null) {
            if (extraHidden) {
                extraView.setVisibility(View.GONE);
            }
            CommonUtil.addFragment(this, R.id.fl_container, fragment);
        }
        if (listener != null) {
            // Runs after the fragment is added but before the click and play listeners are
            // attached.
            listener.onPrePlay(this);
        }
        setClickListeners();
    }

    private void setClickListeners() {
        playerContainer.setOnClickListener(new WatchLiveEmptyClickListener(this));
        backButton.setOnClickListener(new WatchLiveCloseClickListener(this));
        player.setPlayListener(new WatchLivePlayListener(this));
    }

    /**
     * 设置观看界面及相关回调
     * @param onWatchListener 观看回调
     * @param customFragment 自定义界面
     * @param hideView 是否隐藏默认界面 如果想完全自定义View，设为true
     */
    public static void setListenerAndFragment(OnWatchListener onWatchListener, Fragment customFragment, boolean hideView) {
        listener = onWatchListener;
        fragment = customFragment;
        extraHidden = hideView;
    }

    public void exitWatchLive() {
        // Removes every pending message, including the start check, so none runs after finish.
        handler.removeCallbacksAndMessages(null);
        finish();
    }
}
