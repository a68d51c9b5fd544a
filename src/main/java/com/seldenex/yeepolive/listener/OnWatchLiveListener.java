/*
 * Callbacks for a play status code change and for before playback, each given the activity.
 */
package com.seldenex.yeepolive.listener;

import android.app.Activity;

public interface OnWatchLiveListener {
    void onPlayStatusChanged(Activity activity, int status);

    void onPrePlay(Activity activity);
}
