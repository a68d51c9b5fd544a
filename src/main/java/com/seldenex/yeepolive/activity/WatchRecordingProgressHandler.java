package com.seldenex.yeepolive.activity;

import android.os.Handler;
import android.os.Message;

import com.seldenex.yeepolive.utils.TimeUtils;

/**
 * Message 1 refreshes the bar and time every 500 ms while playing. The loop stops once playing is
 * false or played exceeds total, since nothing reposts it then. While the length is still unknown it
 * asks for it again on each tick.
 */
class WatchRecordingProgressHandler extends Handler {
    final WatchRecordingActivity watchRecordingActivity;
    WatchRecordingProgressHandler(WatchRecordingActivity watchRecordingActivity) {
        this.watchRecordingActivity = watchRecordingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The bar and time change only once totalLength is known (above 0).
                if ((watchRecordingActivity.totalLength > 0) &&(watchRecordingActivity.playedLength <= watchRecordingActivity.totalLength)){
                    if (watchRecordingActivity.playing) {
                        watchRecordingActivity.playedLength = watchRecordingActivity.player.nativePlayerGetPlayPos();
                        watchRecordingActivity.bufferedLength = watchRecordingActivity.player.nativePlayerGetBufTime();

                        // Maps the position into the bar range 35..965. Example: total 60000,
                        // played 30000 gives 30000*930/60000 + 35 = 500.
                        watchRecordingActivity.seekBar.setProgress((int) (watchRecordingActivity.playedLength * (965L - 35)
                                / watchRecordingActivity.totalLength + 35));
                        long roundedPlayed = watchRecordingActivity.playedLength + 500;
                        if (roundedPlayed > (watchRecordingActivity.playedLength + 500)) {
                            roundedPlayed = (watchRecordingActivity.playedLength + 500);
                        }
                        // Totals up to 1000 after the +500, that is played up to 500, show 00:00.
                        if (roundedPlayed > 1000) {
                            watchRecordingActivity.watchedHours.setText(TimeUtils.formatTime(roundedPlayed));
                        } else {
                            watchRecordingActivity.watchedHours.setText("00:00");
                        }
                        watchRecordingActivity.handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        // When paused with both firstPlay and pausedByStop set, the bar returns to
                        // its low end and queued ticks are cleared.
                        if (watchRecordingActivity.firstPlay && watchRecordingActivity.pausedByStop) {
                            watchRecordingActivity.seekBar.setProgress(35);
                            watchRecordingActivity.watchedHours.setText("00:00");
                            watchRecordingActivity.handler.removeMessages(1);
                        }
                    }
                } else if (watchRecordingActivity.totalLength <= 0 && watchRecordingActivity.playing) {
                    // The length is not known yet: read it again and come back in 500 ms.
                    watchRecordingActivity.startRefreshPlayProgress();
                }
            // Case 1 falls through into default, which only breaks.
            default:
                break;
        }
    }
}
