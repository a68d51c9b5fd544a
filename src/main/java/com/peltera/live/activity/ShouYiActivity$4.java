package com.peltera.live.activity;

import android.widget.Toast;

import com.peltera.live.entity.WithdrawInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class ShouYiActivity$4 implements SendHttp.ResultListener {
    public final ShouYiActivity activity;

    public ShouYiActivity$4(final ShouYiActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the reply to a withdrawal request. Empty replies and parse errors leave the screen
     * unchanged.
     */
    public void handleResult(final String result) {
        if (result != null && !result.isEmpty()) {
            try {
                this.activity.withdrawInfo = (WithdrawInfoData) GsonUtils.fromJson(result, WithdrawInfoData.class);
                if (this.activity.withdrawInfo.getSuccess()) {
                    // The toast uses the application context, so it stays valid after
                    // onWithdrawFinished runs.
                    Toast.makeText(this.activity.getApplicationContext(), "\u63d0\u73b0\u6210\u529f", 0).show();
                    this.activity.onWithdrawFinished();
                } else {
                    // A failure reply shows the server's own message text.
                    TipstUtils.show(this.activity.withdrawInfo.getMsg());
                }
            } catch (Exception ex) {
            }
        }
    }
}
