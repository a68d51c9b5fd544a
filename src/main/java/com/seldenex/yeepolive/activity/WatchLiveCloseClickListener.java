/*
 * Finishes WatchLiveActivity when the view this listener is attached to is clicked, closing the
 * watch screen.
 */
package com.seldenex.yeepolive.activity;

import android.view.View;

class WatchLiveCloseClickListener implements View.OnClickListener {
    final WatchLiveActivity watchLiveActivity;
    WatchLiveCloseClickListener(WatchLiveActivity watchLiveActivity) {
        this.watchLiveActivity = watchLiveActivity;
    }
    @Override
    public void onClick(View v) {
        watchLiveActivity.finish();
    }
}
