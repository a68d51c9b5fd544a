/*
 * Handles messages for WatchLiveActivity on the looper of the thread that created it. Message 0
 * shows the stop layout and queries the live status again. Every other code is ignored.
 */
package com.seldenex.yeepolive.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WatchLiveHandler extends Handler{
    final WatchLiveActivity watchLiveActivity;
    WatchLiveHandler(WatchLiveActivity watchLiveActivity) {
        this.watchLiveActivity = watchLiveActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 0:
                watchLiveActivity.liveStopLayout.setVisibility(View.VISIBLE);
                watchLiveActivity.fetchLiveStatus();
                break;
            default:
                break;
        }
    }
}
