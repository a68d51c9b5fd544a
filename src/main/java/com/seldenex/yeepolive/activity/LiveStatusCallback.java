/*
 * Handles the server's live-status reply for a viewer on WatchLiveActivity by writing straight to
 * that activity's stop layout and its static listener.
 */
package com.seldenex.yeepolive.activity;

import android.app.Activity;
import android.view.View;

import com.seldenex.yeepolive.bean.LiveStatusResp;
import com.seldenex.yeepolive.listener.JsonCallback;

import java.io.IOException;

import nativeInterface.playerView;
import okhttp3.Call;

/**
 * When the server reports live_status 2, this shows the stopped layout and reports VPC_PLAY_FINISHED
 * through the same callback used for player codes.
 */
class LiveStatusCallback extends JsonCallback<LiveStatusResp> {
    final WatchLiveActivity watchLiveActivity;
    LiveStatusCallback(WatchLiveActivity watchLiveActivity, Activity act, Class<LiveStatusResp> cls) {
        super(act, cls);
        this.watchLiveActivity = watchLiveActivity;
    }

    @Override
    public void onSuccess(LiveStatusResp liveStatusResp) {
        // Each check guards the next dereference, so a failed response, missing data or any other
        // status leaves the screen unchanged.
        if (liveStatusResp != null && liveStatusResp.isSuccess() && liveStatusResp.data!= null && liveStatusResp.data.live_status == 2) {
            watchLiveActivity.liveStopLayout.setVisibility(View.VISIBLE);
            if (WatchLiveActivity.listener != null) {
                WatchLiveActivity.listener.onPlayStatusChanged(watchLiveActivity, playerView.VPC_PLAY_FINISHED);
            }
        }
    }

    /**
     * Network errors are dropped without a trace: no layout change and no listener call.
     */
    @Override
    public void onError(Call call, IOException e, String msg) {

    }
}
