/*
 * Plays a recorded video from the intent's "video_url" with a seek bar, play and pause buttons,
 * time labels and controls that hide on tap. Two flags steer each play request: playing tracks the
 * button state, and firstPlay means the native player must be started afresh from a position
 * rather than resumed. Every play path posts handler message 1 after 500 ms to refresh progress
 * and pausing removes it, while showing the controls posts message 0 after ten seconds. Across the
 * lifecycle, onPause saves the position and pauses, onStop stops the native player, and onDestroy
 * clears all handler messages.
 */
package com.seldenex.yeepolive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldenex.yeepolive.R;
import com.seldenex.yeepolive.utils.SpUtils;
import com.seldenex.yeepolive.utils.TimeUtils;

import nativeInterface.playerView;

public class WatchRecordingActivity extends AppCompatActivity implements View.OnClickListener {

    playerView player;
    private ImageView closeButton;
    TextView watchedHours;
    private TextView nameText;
    private TextView totalHours;
    Handler handler = new WatchRecordingProgressHandler(this);
    ImageView startButton;
    ImageView playButton;
    LinearLayout progressBarLayout;

    private LinearLayout topView;
    private LinearLayout bottomView;
    private RelativeLayout playerContainer;
    SeekBar seekBar;
    /**
     * Set true by resetPlayUi and false by onStop.
     */
    boolean pausedByStop;
    protected boolean autoStart;
    /**
     * When true, the next play calls player.start at seekPosition, or at the seek target, instead
     * of nativePlayerResume.
     */
    boolean firstPlay;
    /**
     * Starts true so the first onResume begins playback without a tap.
     */
    boolean playing = true;
    /**
     * Saved from the native play position in onPause and reset to 0 by resetPlayUi; used as the
     * start offset whenever firstPlay is true.
     */
    private int seekPosition = 0;
    private String videoUrl;
    /**
     * All three lengths stay -1 until first read from the native player.
     */
    int totalLength = -1;
    int playedLength = -1;
    int bufferedLength = -1;

    private SeekBar.OnSeekBarChangeListener seekListener = new WatchRecordingSeekListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_watch_recording);

        initData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        // Clears both progress and control messages so the handler does not touch a finished
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read before pausing so a later fresh start resumes at the same spot.
        seekPosition = player.nativePlayerGetPlayPos();
        pausePlay();
    }

    @Override
    protected void onRestart() {
        player.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        setControlsVisible(true);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume sees playing true: onPause calls pausePlay, which clears it, so
        // every later resume shows the play button and arms firstPlay, and a tap then starts the
        // player at the position saved in onPause.
        if (playing) {
            startPlay();
        } else {
            playButton.setVisibility(View.VISIBLE);
            firstPlay = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressBarLayout.setVisibility(View.GONE);
        startButton.setImageResource(R.drawable.icon_video_play_start);
        playing = false;
        // Stops the native player outright, which is why the next play must go through
        // player.start rather than resume.
        player.stop();
        pausedByStop = false;
    }

    private void initData() {
        findViews();
        if (SpUtils.getBoolean("audience_watch_record", false)) {
            // Clears the stored flag once if it is set.
            SpUtils.saveBoolean("audience_watch_record", false);
        }
        // The bar runs from 0 to 1000 and opens at 35.
        seekBar.setMax(1000);
        seekBar.setProgress(35);
        Intent data = getIntent();
        if (data != null && data.getExtras() != null) {
            // videoUrl stays null without extras, and startPlay then does nothing.
            videoUrl = data.getExtras().getString("video_url");
        }
    }

    private void findViews() {
        player = ((playerView) findViewById(R.id.mobile_playview));
        playerContainer = ((RelativeLayout) findViewById(R.id.rl_mobile_playview));
        closeButton = ((ImageView) findViewById(R.id.watch_recording_iv_close));
        watchedHours = ((TextView) findViewById(R.id.watch_recording_look_hours));
        nameText = ((TextView) findViewById(R.id.watch_recording_tv_name));
        totalHours = ((TextView) findViewById(R.id.watch_recording_Total_hours));
        startButton = (ImageView) findViewById(R.id.watch_recording_start);
        playButton = ((ImageView) findViewById(R.id.watch_recording_iv_play));
        seekBar = ((SeekBar) findViewById(R.id.seekBar));
        progressBarLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
        topView = (LinearLayout) findViewById(R.id.watch_recording_top_view);
        bottomView = ((LinearLayout) findViewById(R.id.watch_recording_bottom_view));
    }

    private void setListeners() {
        startButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(seekListener);
        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        playerContainer.setOnClickListener(this);
        player.setPlayListener(new WatchRecordingPlayListener(this));
    }

    /**
     * Empty callback, kept for the play listener to call.
     */
    final void onPlayPrepared() {

    }

    private void setControlsVisible(boolean show) {
        if (topView != null && bottomView != null) {
            topView.setVisibility(show ? View.VISIBLE : View.GONE);
            bottomView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void toggleControls() {
        if (topView != null && bottomView != null) {
            // Hides only when both bars are visible; if either is hidden, both are shown again.
            if (topView.getVisibility() == View.VISIBLE && bottomView.getVisibility() == View.VISIBLE) {
                setControlsVisible(false);
            } else {
                setControlsVisible(true);
                // 10 秒后交给 handler 处理控制栏
                handler.sendEmptyMessageDelayed(0, 10000);
            }
        }
    }

    private void updateTotalLength() {
        // Queries the player only until a positive length is known, and writes the label only if
        // it still reads "00:00", so it is set once.
        if (totalLength <= 0) {
            totalLength = player.nativePlayerGetLength();
            if (totalLength > 0 && "00:00".equals(totalHours.getText().toString())) {
                // Adds 500 before formatting; a length of 59600 is formatted as 60100.
                totalHours.setText(TimeUtils.formatTime(totalLength + 500));
            }
        }
    }

    /**
     * Returns to the stopped state, so the next play starts the player from position 0.
     */
    protected void resetPlayUi() {
        startButton.setImageResource(R.drawable.icon_video_play_start);
        playButton.setVisibility(View.VISIBLE);
        playing = false;
        firstPlay = true;
        seekPosition = 0;
        pausedByStop = true;
        // A negative Y means the top bar sits above the screen, and toggling then shows the
        // controls again.
        if (topView.getY() < 0) {
            toggleControls();
        }
    }

    public void finishPlay() {
        finish();
    }

    /**
     * 通过此方法刷新缓冲时长
     */
    public int getBufferedLength() {
        // Refreshes the cached value when a player exists; otherwise the last cached value, or -1,
        // is returned.
        if (player != null) {
            bufferedLength = player.nativePlayerGetBufTime();
        }
        return bufferedLength;
    }

    /**
     * 通过此方法刷新已播时长
     */
    public int getPlayedLength() {
        if (player != null) {
            playedLength = player.nativePlayerGetPlayPos();
        }
        return playedLength;
    }

    /**
     * 通过此方法，client可以获取到当前视频的总时长
     */
    public int getTotalLength() {
        if (player != null) {
            totalLength = player.nativePlayerGetLength();
        }
        return totalLength;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.watch_recording_start) {
            // The small button toggles play and pause on the current state.
            if (playing) {
                pausePlay();
            } else {
                resumePlay();
            }
        } else if (v.getId() == R.id.watch_recording_iv_play) {
            playButton.setVisibility(View.GONE);
            startButton.setImageResource(R.drawable.icon_video_play_pause);
            playing = true;
            if (firstPlay) {
                // Same start logic as resumePlay, but reached from the large play button.
                player.start(videoUrl, seekPosition, 3000);
                handler.sendEmptyMessageDelayed(1, 500);
                firstPlay = false;
            } else {
                player.nativePlayerResume();
                handler.sendEmptyMessageDelayed(1, 500);
            }
        } else if (v.getId() == R.id.watch_recording_iv_close) {
            finish();
        } else if (v.getId() == R.id.rl_mobile_playview) {
            toggleControls();
        }
    }

    public void pausePlay() {
        startButton.setImageResource(R.drawable.icon_video_play_start);
        playButton.setVisibility(View.VISIBLE);
        playing = false;
        player.nativePlayerPause(0);
        // Stops the progress refresh while paused.
        handler.removeMessages(1);
    }

    public void resumePlay() {
        playButton.setVisibility(View.GONE);
        startButton.setImageResource(R.drawable.icon_video_play_pause);
        playing = true;
        if (firstPlay) {
            player.start(videoUrl, seekPosition, 3000);
            firstPlay = false;
        } else {
            player.nativePlayerResume();
        }
        // Posted on both branches, so progress refresh resumes however play starts.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void setPlaySeekTo(int msec) {
        // Before the player has been started, the seek target becomes the start offset.
        if (firstPlay) {
            player.start(videoUrl, msec, 3000);
            handler.sendEmptyMessageDelayed(1, 500);
            firstPlay = false;
        } else {
            player.seekTo(msec);
            // Drops the queued refresh because resumePlay posts a new one, keeping a single
            // message 1 pending.
            handler.removeMessages(1);
            resumePlay();
        }
    }

    public void startPlay() {
        // Needs a URL; playing is already true here, so the button state is not changed.
        if (!TextUtils.isEmpty(videoUrl)) {
            progressBarLayout.setVisibility(View.VISIBLE);
            Log.i("playback", videoUrl + "   " + seekPosition);
            player.start(videoUrl, seekPosition, 3000);
            startRefreshPlayProgress();
            firstPlay = false;
        }
    }

    public void startRefreshPlayProgress() {
        // Reads the total length once before the periodic refresh begins.
        updateTotalLength();
        // 消息 1：刷新播放进度
        handler.sendEmptyMessageDelayed(1, 500);
    }
}
