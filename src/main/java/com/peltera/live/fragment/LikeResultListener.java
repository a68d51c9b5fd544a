/*
 * Logs the reply to a like request under the METHOD_LIVE_SUPPORT tag. It parses nothing and
 * changes no fragment state. A non-null static $change receives handleResult instead.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;

class LikeResultListener implements SendHttp.ResultListener {
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment fragment;

    public LikeResultListener(WatchLiveFragment fragment) {
        IncrementalChange incrementalChange = $change;
        this.fragment = fragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/LikeResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[]{this, fragment});
        }
    }

    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && !result.isEmpty()) {
            LogUtils.d("METHOD_LIVE_SUPPORT", "点了个赞--" + result);
        }
    }
}
