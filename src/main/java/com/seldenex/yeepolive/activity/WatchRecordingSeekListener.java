/*
 * Keeps WatchRecordingActivity's seek bar within 35 to 965. When the touch ends, it turns the bar
 * position into a play offset, marks playback as running, shows the pause icon and asks the
 * activity to seek.
 */
package com.seldenex.yeepolive.activity;

import android.view.View;
import android.widget.SeekBar;

import com.seldenex.yeepolive.R;

class WatchRecordingSeekListener implements SeekBar.OnSeekBarChangeListener {
    final WatchRecordingActivity watchRecordingActivity;
    WatchRecordingSeekListener(WatchRecordingActivity watchRecordingActivity) {
        this.watchRecordingActivity = watchRecordingActivity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Setting an in-range value calls this method again, which then changes nothing.
        if (progress < 35) {
            seekBar.setProgress(35);
        } else if(progress > 965){
            seekBar.setProgress(965);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Integer division comes first: with totalLength 93000, each step is 93000/930 = 100.
        // Progress 535 then gives 100*500 - 3000 = 47000.
        int seekValue = (watchRecordingActivity.totalLength / (965 - 35)) * (seekBar.getProgress() - 35) - 3000;
        if (seekValue < 0) { //往前滑溢出
            seekValue = 0;
        }
        watchRecordingActivity.playing = true;
        watchRecordingActivity.playButton.setVisibility(View.GONE);
        watchRecordingActivity.startButton.setImageResource(R.drawable.icon_video_play_pause);
        watchRecordingActivity.setPlaySeekTo(seekValue);
    }
}
