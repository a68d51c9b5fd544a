package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;

class LikeResultListener implements SendHttp.ResultListener {
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment this$0;

    public LikeResultListener(WatchLiveFragment this$0) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/WatchLiveFragment$15;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[]{this, this$0});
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
