/*
 * Seeks the activity's video to the seek bar position once the user releases the thumb; progress
 * changes while dragging are ignored.
 */
package com.seldenex.yeepolive.activity;

import android.widget.SeekBar;

class WatchVideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    final WatchVideoActivity activity;

    WatchVideoSeekListener(WatchVideoActivity watchVideoActivity) {
        this.activity = watchVideoActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only the final position is sent, so a drag produces one setPlaySeekTo call.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.setPlaySeekTo(seekBar.getProgress());
    }
}
