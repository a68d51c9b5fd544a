package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResultListener implements SendHttp.ResultListener {
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment this$0;

    public FollowResultListener(WatchLiveFragment this$0) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/WatchLiveFragment$16;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[]{this, this$0});
        }
    }

    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && result != "") {
            try {
                WatchLiveFragment.access$502(this.this$0, new JSONObject(result).getBoolean("success"));
                if (WatchLiveFragment.access$500(this.this$0)) {
                    WatchLiveFragment.access$1800(this.this$0).setText("已关注");
                } else {
                    WatchLiveFragment.access$1800(this.this$0).setText("关注");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
