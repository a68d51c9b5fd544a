/*
 * Receives native player event codes for WatchLiveActivity. Each code is first forwarded to the
 * static watch listener when one is set, and then handled locally. Error, media-info and finish
 * events hide the loading spinner. Start of buffering and the pre-play notice only log. The start
 * event is handed to the activity's onPlayStarted. A buffer event during play makes the activity
 * query the live status.
 */
package com.seldenex.yeepolive.activity;

import android.util.Log;
import android.view.View;

import com.peltera.live.utils.LogUtils;

import nativeInterface.playerView;

class WatchLivePlayListener implements playerView.NetPlayListener {
    final WatchLiveActivity watchLiveActivity;
    WatchLivePlayListener(WatchLiveActivity watchLiveActivity) {
        this.watchLiveActivity = watchLiveActivity;
    }
    /**
     * 音视频播放事件通知
     *
     * @param ret 事件响应码
     */
    @Override
    public void onPlay(int ret) {
        // The outside listener sees every code, including the ones the switch below ignores.
        if (WatchLiveActivity.listener != null) {
            WatchLiveActivity.listener.onPlayStatusChanged(watchLiveActivity, ret);
        }
        // Codes not listed fall to default and have no local effect.
        switch (ret) {
            case playerView.VPC_OUT_OF_MEMORY:// 内存不足
                Log.w("WatchLiveActivity", "内存不足");
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                break;
            case playerView.VPC_NO_SOURCE_DEMUX:// 没有数据处理器
                Log.w("WatchLiveActivity", "没有数据处理器");
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                break;
            case playerView.VPC_MEDIA_SPEC_ERROR:// 数据格式错误
                Log.w("WatchLiveActivity",  "数据格式错误");
                LogUtils.d("WatchLiveActivity", "VPC_MEDIA_SPEC_ERROR");
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                break;
            case playerView.VPC_NO_PLAY_OBJECT:// 无法播放对象
                Log.w("WatchLiveActivity", "无法播放对象");
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                break;
            case playerView.VPC_NET_TIME_OUT:// 网络超时
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                Log.w("WatchLiveActivity", "网络超时");
                break;
            case playerView.VPC_NOTIFY_MEDIA_INFO:// 媒体信息通知消息
                Log.w("WatchLiveActivity","媒体信息通知消息");
                LogUtils.d("WatchLiveActivity", "VPC_NOTIFY_MEDIA_INFO");
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                break;
            // Start of buffering leaves the spinner as it is; a later error, media-info or finish
            // event is what hides it.
            case playerView.VPC_START_BUFFER_DATA:// 开始缓冲数据
                Log.w("WatchLiveActivity", "开始缓冲数据");
                LogUtils.d("WatchLiveActivity", "VPC_START_BUFFER_DATA");
                break;
            case playerView.VPC_PRE_PLAY: // 即将播放
                Log.w("WatchLiveActivity", "即将开始播放");
                break;
            // No log for this case; all handling is left to the activity.
            case playerView.VPC_START_PLAY:
                watchLiveActivity.onPlayStarted();
                break;
            case playerView.VPC_PLAY_FINISH:// 播放完成
                Log.w("WatchLiveActivity", "播放完成");
                watchLiveActivity.progressBarLayout.setVisibility(View.GONE);
                break;
            case playerView.VPC_PLAY_BUFFER: // 缓冲数据
                Log.w("WatchLiveActivity", "--------VPC_PLAY_BUFFER 缓冲数据");
                // This buffer event triggers a status query and does not touch the spinner.
                watchLiveActivity.fetchLiveStatus();
                break;
            default:
                break;
        }
    }
}
