/*
 * Handles the JSON reply to a live-room creation request made by LiveActivity. A reply carrying a
 * non-empty push_url is stored as the activity's liveUrl, and streaming starts. The static
 * listener then hears of success. An empty reply or a network error goes to that listener as a
 * failure instead.
 */
package com.seldenex.yeepolive.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.seldenex.yeepolive.bean.LiveResp;
import com.seldenex.yeepolive.listener.JsonCallback;

import java.io.IOException;

import okhttp3.Call;

class LiveCreateCallback extends JsonCallback<LiveResp> {
    final LiveActivity liveActivity;
    LiveCreateCallback(LiveActivity liveActivity, Activity act, Class<LiveResp> cls) {
        super(act, cls);
        this.liveActivity = liveActivity;
    }

    @Override
    public void onSuccess(LiveResp liveResp) {
        Log.i("LiveActivity", "createLiveListener:" + liveResp);
        // Each check guards the next dereference, so a missing body, missing data or empty push
        // URL all report DATA_ERROR.
        if (liveResp == null || liveResp.data == null || TextUtils.isEmpty(liveResp.data.push_url)) {
            // The listener is a static field that may be null, so every report checks it first.
            if (LiveActivity.listener != null) {
                LiveActivity.listener.onLiveCreateFailed(liveActivity, "DATA_ERROR", null);
            }
        } else {
            // The URL is stored before startLive runs, and success is reported only after
            // streaming has started.
            liveActivity.liveUrl = liveResp.data.push_url;
            liveActivity.startLive();
            if (LiveActivity.listener != null) {
                LiveActivity.listener.onLiveCreateSuccess(liveActivity, liveResp.data);
            }
        }
    }
    @Override
    public void onError(Call call, IOException e, String msg) {
        if (LiveActivity.listener != null) {
            LiveActivity.listener.onLiveCreateFailed(liveActivity, msg, e);
        }
    }
}
