/*
 * Plays a recorded video from an Intent-supplied URL with the native playerView, surrounded by a
 * seek bar, elapsed and total time, and a loading spinner. A static OnWatchListener and Fragment,
 * set beforehand through setListenerAndFragment, are read while the views are built. The listener
 * also receives every player event code. Play, pause, seek and lifecycle methods share isPlaying,
 * needsStart and playedLength. needsStart means the player was stopped or the video ended, so it
 * must be started again from playedLength rather than resumed. Message 0 on progressHandler
 * refreshes progress every 200 ms and reposts itself until pause, stop, reset or finish removes
 * it.
 */
package com.seldenex.yeepolive.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenex.yeepolive.R;
import com.seldenex.yeepolive.listener.OnWatchListener;
import com.seldenex.yeepolive.utils.CommonUtil;
import com.seldenex.yeepolive.utils.TimeUtils;

import nativeInterface.playerView;

public class WatchVideoActivity extends AppCompatActivity implements View.OnClickListener{
        FrameLayout fragmentContainer;
        ImageView playButton;
        ImageView playIconView;
        ImageView closeButton;
        SeekBar seekBar;
        TextView watchedLengthText;
        TextView nameText;
        TextView totalLengthText;
        RelativeLayout topView;
        RelativeLayout bottomView;
        RelativeLayout extraView;
        RelativeLayout playerContainer;
        playerView player;
        LinearLayout progressLayout;

        private Bundle intentExtras;
        /**
         * Starts true so the first onResume goes through startPlay; pause, stop and reset clear
         * it.
         */
        private boolean isPlaying = true;
        private String videoUrl = "";
        private String videoName = "";
        /**
         * While set, resumePlay and setPlaySeekTo call player.start from playedLength instead of
         * nativePlayerResume or seekTo.
         */
        private boolean needsStart = false;
        /**
         * Read from the player on the first progress tick that finds it 0, then used as the seek
         * bar maximum, so bar progress equals play position.
         */
        int totalLength = 0;
        int playedLength = 0;
        int bufferedLength = 0;
        /**
         * Set by the finish event so that onResume does not resume a video that already ended.
         */
        boolean playEnded = false;
        /**
         * These three are static, so values from setListenerAndFragment outlive the activity and
         * apply to the next one opened.
         */
        private static boolean hideExtraView = false;
        private static Fragment attachedFragment;
        static OnWatchListener watchListener = null;
    //消息handler

    Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick reads the length if still unknown, then position and buffer, and posts
                // the next tick 200 ms later, so the loop lasts until message 0 is removed.
                case 0:
                    // For example, a reported length of 93000 is shown as formatTime(93500) and
                    // becomes the bar's maximum.
                    if (totalLength == 0) {
                        totalLength = player.nativePlayerGetLength();
                        totalLengthText.setText(TimeUtils.formatTime(totalLength + 500));
                        seekBar.setMax(totalLength);
                    }
                    if (player != null) {
                        // A position of 0 or less is skipped, so the last known playedLength stays
                        // on screen.
                        if(player.nativePlayerGetPlayPos() > 0) {
                            playedLength = player.nativePlayerGetPlayPos();
                        }
                        bufferedLength = player.nativePlayerGetBufTime();
                        watchedLengthText.setText(TimeUtils.formatTime(playedLength + 500));
                        seekBar.setProgress(playedLength);
                    }
                    progressHandler.sendEmptyMessageDelayed(0, 200);
                    break;
                // Message 1 is posted 3000 ms after play starts but has no action here.
                case 1:
                    break;
            }
        }

    };
    //播放进度条监听器
    private SeekBar.OnSeekBarChangeListener seekListener = new WatchVideoSeekListener(this);


    /**
     * Shows or hides the top and bottom bars together; a tap on the player area decides its toggle
     * from both of them.
     */
    private void setControlsVisibility(int visibility){
        topView.setVisibility(visibility);
        bottomView.setVisibility(visibility);
    }

    /**
     * Playback events show or hide the spinner that findViews, startPlay or resumePlay showed.
     */
    private void setProgressLayoutVisible(boolean show) {
        if (progressLayout != null) {
            progressLayout.setVisibility(show  ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * findViews must run first because bindListeners attaches handlers to the views it looks up.
     */
    private void initViews(){
        findViews();
        bindListeners();
    }

    private void scheduleProgressUpdate(){
        progressHandler.sendEmptyMessageDelayed(0, 200);
    }


    /**
     * Looks up every view and fills in the name and any registered fragment. It then tells the
     * listener playback is about to begin and shows the spinner until a player event hides it.
     */
    private void findViews(){
        player = (playerView)findViewById(R.id.mobile_playview);
        playerContainer = (RelativeLayout) findViewById(R.id.rl_playerview_container);
        progressLayout = (LinearLayout) findViewById(R.id.progress_bar_layout);
        closeButton = (ImageView)findViewById(R.id.watch_recording_iv_close);
        watchedLengthText = (TextView)findViewById(R.id.tv_watched_video_length);
        nameText = (TextView)findViewById(R.id.watch_recording_tv_name);
        totalLengthText = (TextView)findViewById(R.id.tv_total_video_length);
        playButton = (ImageView) findViewById(R.id.iv_play);
        playIconView = (ImageView) findViewById(R.id.watch_recording_iv_play);
        seekBar = (SeekBar) findViewById(R.id.sb_video_play_seek);
        topView = (RelativeLayout) findViewById(R.id.rl_top_view);
        bottomView = (RelativeLayout) findViewById(R.id.ll_bottom_view);
        extraView = (RelativeLayout) findViewById(R.id.rl_extra_view);
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_container);
        if (!TextUtils.isEmpty(videoName)) {
            nameText.setText(videoName);
        }
        // The fragment is added only when one was registered, and hideExtraView has an effect only
        // in that case.
        if (attachedFragment != null) {
            if (hideExtraView) {
                extraView.setVisibility(View.GONE);
            }
            fragmentContainer.setVisibility(View.VISIBLE);
            CommonUtil.addFragment(this, R.id.fl_container, attachedFragment);
        }

        if (watchListener != null) {
            watchListener.onPrePlay(this);
        }
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The player listener hands each code to watchListener first, then handles finish, errors,
     * buffering and play start locally.
     */
    private void bindListeners(){
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(seekListener);
        closeButton.setOnClickListener(this);
        playIconView.setOnClickListener(this);
        playerContainer.setOnClickListener(this);

        player.setPlayListener(new playerView.NetPlayListener() {
            @Override
            public void onPlay(int ret) {
                if (watchListener != null) {
                    watchListener.onPlayStatusChanged(WatchVideoActivity.this, ret);
                }
                switch (ret) {
                    // The reset sets needsStart and playedLength 0, so the next play starts the
                    // video again from the beginning.
                    case playerView.VPC_PLAY_FINISH:
                        playEnded = true;
                        Toast.makeText(WatchVideoActivity.this, "播放结束", Toast.LENGTH_SHORT).show();
                        resetVideoPlay();
                        break;
                    case playerView.VPC_NET_TIME_OUT:
                        setProgressLayoutVisible(false);
                        Toast.makeText(WatchVideoActivity.this, "网络请求超时！", Toast.LENGTH_SHORT).show();
                        break;
                    case playerView.VPC_NO_PLAY_OBJECT:
                        setProgressLayoutVisible(false);
                        Toast.makeText(WatchVideoActivity.this, "视频加载错误！", Toast.LENGTH_SHORT).show();
                        break;
                    // Buffering shows the spinner; play start or any listed error hides it.
                    case playerView.VPC_START_BUFFER_DATA: // 播放缓冲
                        setProgressLayoutVisible(true);
                        break;
                    case playerView.VPC_OUT_OF_MEMORY:
                        setProgressLayoutVisible(false);
                        Toast.makeText(WatchVideoActivity.this, "您的手机内存已不足，请及时清理", Toast.LENGTH_SHORT).show();
                        break;
                    case playerView.VPC_START_PLAY:
                        playEnded = false; //播放结束标志
                        progressHandler.sendEmptyMessageDelayed(1, 3000);
                        setProgressLayoutVisible(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Must be called before the activity is created, since findViews reads these fields during
     * onCreate.
     */
    public static void setListenerAndFragment(OnWatchListener listener, Fragment fragment, boolean hide) {
        watchListener = listener;
        attachedFragment = fragment;
        hideExtraView = hide;
    }
    /**
     * Pending progress messages are removed first so no tick touches the views after finishing.
     */
    public void finishPlay() {
        progressHandler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Each getter refreshes its field from the player when one exists and otherwise returns the
     * last stored value, which is 0 before any read.
     */
    public int getBufferedLength() {
        if (player != null) {
            bufferedLength = player.nativePlayerGetBufTime();
        }
        return bufferedLength;
    }
    public int getPlayedLength() {
        if (player != null) {
            playedLength = player.nativePlayerGetPlayPos();
        }
        return playedLength;
    }
    public int getTotalLength() {
        if (player != null) {
            totalLength = player.nativePlayerGetLength();
        }
        return totalLength;
    }

    @Override
    public void onClick(View view) {
        // The bottom button toggles between pause and resume; the centre icon only resumes.
        if (view.getId() == R.id.iv_play) {
            if (isPlaying) {
                pausePlay();
            } else {
                resumePlay();
            }
        } else if (view.getId() == R.id.watch_recording_iv_play) {
            resumePlay();
        } else if (view.getId() == R.id.rl_playerview_container) {
            if (topView.getVisibility() == View.VISIBLE && bottomView.getVisibility() == View.VISIBLE) {
                setControlsVisibility(View.GONE);
            } else {
                setControlsVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.watch_recording_iv_close) {
            finishPlay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_watch_video);
        // Without extras the URL and name stay empty, and startPlay then does nothing.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            videoUrl = intentExtras.getString("video_url", "");
            videoName = intentExtras.getString("video_name", "");
        }
        initViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        progressHandler.removeCallbacksAndMessages(null);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        player.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);

    }
    @Override
    protected void onResume() {
        super.onResume();
        setControlsVisibility(View.VISIBLE);
        // A first launch goes through startPlay. After onStop, isPlaying is false and needsStart
        // is set, so resumePlay restarts from playedLength. A finished video stays reset until the
        // user presses play.
        if (isPlaying) {
            startPlay();
        } else {
            if (!playEnded) {
                resumePlay();
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Only message 0 is removed, which ends the progress loop. needsStart records that the
        // stopped player must be started again rather than resumed.
        progressHandler.removeMessages(0);
        player.stop();
        playButton.setImageResource(R.drawable.icon_video_play_start);
        isPlaying = false;
        needsStart = true;
        playIconView.setVisibility(View.VISIBLE);
    }
    /**
     * needsStart is left unchanged, so a later resume after a plain pause uses nativePlayerResume.
     */
    public void pausePlay() {
        progressHandler.removeMessages(0);
        player.nativePlayerPause(0);
        playButton.setImageResource(R.drawable.icon_video_play_start);
        playIconView.setVisibility(View.VISIBLE);
        isPlaying = false;
    }

    /**
     * Returns the bar, time and position to the start and sets needsStart, so the next play begins
     * at 0 rather than resuming.
     */
    public void resetVideoPlay(){
        progressHandler.removeMessages(0);
        setProgressLayoutVisible(false);
        seekBar.setProgress(0);
        playedLength = 0;
        watchedLengthText.setText("00:00");
        playButton.setImageResource(R.drawable.icon_video_play_start);
        playIconView.setVisibility(View.VISIBLE);
        isPlaying = false;
        needsStart = true;
        playedLength = 0;
    }

    /**
     * Shows the spinner, then either restarts the stopped player at playedLength or resumes it,
     * and restarts the 200 ms progress loop.
     */
    public void resumePlay() {
        progressLayout.setVisibility(View.VISIBLE);
        playIconView.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.icon_video_play_pause);
        isPlaying = true;
        if (needsStart) {
            Log.d("WatchVideoActivity", "mPlayedLength:" + playedLength);
            player.start(videoUrl, playedLength, 3000);
            needsStart = false;
        } else {
            player.nativePlayerResume();
        }
        progressHandler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * A stopped player is started at the target position; a running one just seeks. Unlike
     * resumePlay, it leaves the spinner untouched.
     */
    public void setPlaySeekTo(int seekValue) {
        playedLength = seekValue;
        playIconView.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.icon_video_play_pause);
        if (needsStart) {
            player.start(videoUrl, playedLength, 3000);
            needsStart = false;
        } else {
            player.seekTo(playedLength);
        }
        isPlaying = true;
        watchedLengthText.setText(TimeUtils.formatTime(playedLength + 500));
        progressHandler.sendEmptyMessageDelayed(0,200);
    }

    /**
     * Does nothing without a URL. Otherwise it starts from playedLength, which is 0 on a first
     * launch, and begins the progress loop.
     */
    public void startPlay() {
        if (!TextUtils.isEmpty(videoUrl)) {
            progressLayout.setVisibility(View.VISIBLE);
            player.start(videoUrl, playedLength, 3000);
            scheduleProgressUpdate();
            needsStart = false;
        }
    }


}
