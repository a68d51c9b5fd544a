/*
 * Static entry points that open one of three screens: broadcasting, watching a live stream, or
 * watching a video. Each method puts its string and flag arguments into a Bundle under fixed keys.
 * It then passes the listener, the outer Fragment and the outer flag to the target activity's
 * static setListenerAndFragment. Last, it calls Start.start with the caller activity, the target
 * class and the bundle.
 */
package com.seldenex.yeepolive.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.seldenex.yeepolive.activity.LiveActivity;
import com.seldenex.yeepolive.activity.WatchLiveActivity;
import com.seldenex.yeepolive.activity.WatchVideoActivity;
import com.seldenex.yeepolive.listener.OnLiveListener;
import com.seldenex.yeepolive.listener.OnWatchListener;

/**
 * 与Activity直接交互的类
 */
public class YeepoLive {
    /**
     * 公开的接口，用于开始直播
     * @param activity
     * @param username
     * @param password
     * @param thirdKey
     * @param liveName
     * @param liveDesc
     * @param isRecord
     * @param listener
     */
    public static void toLive(Activity activity, String username, String password, String thirdKey, String liveName, String liveDesc, boolean isRecord, Fragment outFragment,boolean isOutLive, OnLiveListener listener) {
        // The bundle keys are plain string literals, so renaming one here means changing the
        // matching read in LiveActivity as well.
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("password", password);
        bundle.putString("third_key", thirdKey);
        bundle.putString("create_live_name", liveName);
        bundle.putString("create_live_desc", liveDesc);
        bundle.putBoolean("is_record", isRecord);
        // The listener and Fragment are not put in the bundle; they go through a static setter on
        // the target class, called before the start call so they are already set when that
        // activity is started.
        LiveActivity.setListenerAndFragment(listener, outFragment, isOutLive);
        Start.start(activity, LiveActivity.class, bundle);
    }

    /**
     * 公开的接口，用以播放直播
     * @param activity
     * @param liveUrl
     * @param liveName
     * @param listener
     */
    public static void toWatchLive(Activity activity, String liveUrl, String liveName, Fragment outFragment,boolean isOutLive,OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("live_url", liveUrl);
        bundle.putString("live_name", liveName);
        // This uses the same pattern as toLive, with live_url and live_name as the only bundle
        // entries.
        WatchLiveActivity.setListenerAndFragment(listener, outFragment,isOutLive);
        Start.start(activity, WatchLiveActivity.class, bundle);
    }

    /**
     * 公开的接口，用以播放视频
     * @param activity
     * @param videoUrl
     * @param videoName
     * @param listener
     */
    public static void toWatchVideo(Activity activity, String videoUrl, String videoName,Fragment outFragment,boolean isOutVideo,OnWatchListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("video_name", videoName);
        // isOutVideo fills the same setter slot that isOutLive fills in the other two methods.
        WatchVideoActivity.setListenerAndFragment(listener, outFragment,isOutVideo);
        Start.start(activity, WatchVideoActivity.class, bundle);
    }
}
