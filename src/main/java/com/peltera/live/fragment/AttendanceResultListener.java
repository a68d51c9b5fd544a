/*
 * Parses a JSON reply from SendHttp into an AttendanceEntity and writes its attendance and popular
 * values into two text views, reached through static getters on the LiveFragment given at
 * construction.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.entity.AttendanceEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

public class AttendanceResultListener implements SendHttp.ResultListener {
    /**
     * When $change is non-null, each method here hands its call and arguments to _access$dispatch;
     * in handleResult its own body is then skipped.
     */
    public static transient volatile IncrementalChange $change;
    private final LiveFragment fragment;

    public AttendanceResultListener(final LiveFragment liveFragment) {
        IncrementalChange incrementalChange = $change;
        fragment = liveFragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/AttendanceResultListener;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});

        }
    }

    public void handleResult(String msg) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, msg});
            return;
        }

        // Null or empty replies are ignored, so the views keep their previous text.
        if (null != msg && !msg.isEmpty()) {
            AttendanceEntity attendanceEntity = GsonUtils.fromJson(msg, AttendanceEntity.class);
            // The count is followed by a fixed suffix; for example, an attendance of 12 shows as
            // "12人在观看".
            LiveFragment.getWatchingNumView(fragment).setText(attendanceEntity.getResult().getAttendance() + "人在观看");
            LiveFragment.getContributionNumView(fragment).setText(attendanceEntity.getResult().getPopular() + "");
        }
    }
}
