/*
 * Turns player event codes into UI changes on WatchRecordingActivity, which plays a recording.
 * Failure codes hide the loading layout and toast a message, buffering start shows it again, and
 * start, finish and buffering codes are handed to the activity's handler and methods. The cases
 * read progressBarLayout and handler and write autoStart directly, so those activity fields must
 * already be set when the player first reports a code.
 */
package com.seldenex.yeepolive.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.peltera.live.utils.LogUtils;

import nativeInterface.playerView;

/**
 * No outside listener is told of any code. Codes not listed are ignored.
 */
class WatchRecordingPlayListener implements playerView.NetPlayListener {
    /**
     * Holds the one activity whose views and state every case changes.
     */
    final WatchRecordingActivity watchRecordingActivity;
    WatchRecordingPlayListener(WatchRecordingActivity watchRecordingActivity) {
        this.watchRecordingActivity = watchRecordingActivity;
    }
    /**
     * 音视频播放事件通知
     *
     * @param ret 事件响应码
     */
    @Override
    public void onPlay(int ret) {
        switch (ret) {
            case playerView.VPC_OUT_OF_MEMORY:// 告知用户内存不足
                watchRecordingActivity.progressBarLayout.setVisibility(View.GONE);
                Toast.makeText(watchRecordingActivity, "您的手机内存已不足，请及时清理", Toast.LENGTH_SHORT).show();
                break;
            case playerView.VPC_NO_PLAY_OBJECT://视频加载错误
                watchRecordingActivity.progressBarLayout.setVisibility(View.GONE);
                Toast.makeText(watchRecordingActivity, "视频加载错误！", Toast.LENGTH_SHORT).show();
                break;
            case playerView.VPC_NET_TIME_OUT:// 网络请求超时
                watchRecordingActivity.progressBarLayout.setVisibility(View.GONE);
                Toast.makeText(watchRecordingActivity, "网络请求超时！", Toast.LENGTH_SHORT).show();
                break;
            // This is the only code that shows the loading layout; the failure cases above hide it
            // so the spinner does not stay up after an error.
            case playerView.VPC_START_BUFFER_DATA:// 开始缓冲数据
                watchRecordingActivity.progressBarLayout.setVisibility(View.VISIBLE);
                break;
            // Hides loading, sets autoStart, and posts message 0 on the activity handler after
            // 10000 ms.
            case playerView.VPC_START_PLAY:
                watchRecordingActivity.progressBarLayout.setVisibility(View.GONE);
                watchRecordingActivity.autoStart = true;
                watchRecordingActivity.handler.sendEmptyMessageDelayed(0, 10000);
                break;
            // End of playback is left entirely to resetPlayUi; this case does not touch the
            // loading layout.
            case playerView.VPC_PLAY_FINISH:// 播放完成
                watchRecordingActivity.resetPlayUi();
                break;
            // Buffering data hands over to onPlayPrepared.
            case playerView.VPC_PLAY_BUFFER: // 缓冲数据
                Log.w("WatchLiveActivity", "--------VPC_PLAY_BUFFER 缓冲数据");
                LogUtils.d("WatchLiveActivity", "VPC_PLAY_BUFFER");
                watchRecordingActivity.onPlayPrepared();
                break;
            default:
                break;
        }
    }

}
