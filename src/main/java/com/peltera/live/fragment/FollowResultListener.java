/*
 * Handles the reply to a follow-state request. It stores the JSON "success" boolean through
 * WatchLiveFragment.setIsfans, then reads it back through getIsfans to choose the attention
 * button's label. When the static $change hook is non-null, each method passes its arguments to it
 * and skips its own body.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;

class FollowResultListener implements SendHttp.ResultListener {
    public static transient volatile IncrementalChange $change;
    /**
     * Fragment whose follow flag and attention button are updated; set once in the constructor.
     */
    public final WatchLiveFragment fragment;

    public FollowResultListener(WatchLiveFragment fragment) {
        IncrementalChange incrementalChange = $change;
        this.fragment = fragment;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/FollowResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[]{this, fragment});
        }
    }

    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && result != "") {
            try {
                WatchLiveFragment.setIsfans(this.fragment, new JSONObject(result).getBoolean("success"));
                // True shows 已关注 and false shows 关注.
                if (WatchLiveFragment.getIsfans(this.fragment)) {
                    WatchLiveFragment.getAttentionButton(this.fragment).setText("已关注");
                } else {
                    WatchLiveFragment.getAttentionButton(this.fragment).setText("关注");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
