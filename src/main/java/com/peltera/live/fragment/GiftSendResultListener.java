/*
 * Handles the reply to a gift send. It dismisses what access$1500 returns, then checks "msg" for
 * 操作成功. On a match it calls access$1700 with the gift number, passes result.balanceConsume to
 * access$1102, and shows access$1100's value plus 元 in the captured TextView. Any other msg makes
 * TipstUtils show the raw reply. The gift number and TextView are fixed at construction for use
 * when the reply arrives.
 */
package com.peltera.live.fragment;

import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GiftSendResultListener implements SendHttp.ResultListener {
    public static transient volatile IncrementalChange $change;
    public final WatchLiveFragment this$0;
    /**
     * Gift identifier for this request, passed to access$1700 only after a success reply.
     */
    public final String val$giftNo;
    public final TextView val$tvMoneyNum;

    public GiftSendResultListener(WatchLiveFragment this$0, String str, TextView textView) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        this.val$giftNo = str;
        this.val$tvMoneyNum = textView;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/fragment/GiftSendResultListener;Lcom/peltera/live/fragment/WatchLiveFragment;Ljava/lang/String;Landroid/widget/TextView;)V", new Object[]{this, this$0, str, textView});
        }
    }

    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
        } else if (result != null && result != "") {
            // The dismiss runs before parsing, so it happens for success, failure and malformed
            // replies alike. The null check lets a reply be handled when access$1500 returns
            // nothing.
            if (WatchLiveFragment.access$1500(this.this$0) != null) {
                WatchLiveFragment.access$1500(this.this$0).dismiss();
            }
            try {
                JSONObject json = new JSONObject(result);
                // Success is decided by exact text match. If "msg" is missing, getString throws
                // and the reply is only printed, not shown.
                if (json.getString("msg").equals("操作成功")) {
                    WatchLiveFragment.access$1700(this.this$0, this.val$giftNo);
                    JSONObject object = json.getJSONObject("result");
                    // getInt truncates a fractional balanceConsume, so 12.9 becomes 12.
                    WatchLiveFragment.access$1102(this.this$0, object.getInt("balanceConsume"));
                    this.val$tvMoneyNum.setText(WatchLiveFragment.access$1100(this.this$0) + "元");
                } else {
                    TipstUtils.show(result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
