/*
 * A click listener tied to WatchLiveActivity whose handler is empty, so a view using it reacts to
 * no click.
 */
package com.seldenex.yeepolive.activity;

import android.view.View;

class WatchLiveEmptyClickListener implements View.OnClickListener {
    final WatchLiveActivity watchLiveActivity;
    WatchLiveEmptyClickListener(WatchLiveActivity watchLiveActivity) {
        this.watchLiveActivity = watchLiveActivity;
    }
    @Override
    public void onClick(View v) {

    }
}
