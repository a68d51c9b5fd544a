package com.peltera.live.activity;

import android.app.AlertDialog;

import com.peltera.live.entity.WithdrawInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class ShouYiActivity$3 implements SendHttp.ResultListener {
    public final ShouYiActivity activity;

    public ShouYiActivity$3(final ShouYiActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty reply is ignored. A parse failure, or a missing result object, is caught and
     * dropped without a message.
     */
    public void handleResult(final String result) {
        if (result != null && !result.isEmpty()) {
            try {
                this.activity.withdrawInfo = (WithdrawInfoData) GsonUtils.fromJson(result, WithdrawInfoData.class);
                if (this.activity.withdrawInfo.getSuccess()) {
                    // The withdrawal number must be stored before confirmWithdraw runs, because
                    // that step reads it from the activity.
                    this.activity.withdrawNo = this.activity.withdrawInfo.getResult().getWithdrawNo();
                    this.activity.confirmWithdraw();
                } else if (this.activity.withdrawInfo.getMsg() != null && this.activity.withdrawInfo.getMsg().indexOf("\u5fae\u4fe1") != -1) {
                    // the server wants a bound WeChat account first; offer to bind it
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    // The positive button starts the platform authorization. The negative button
                    // only dismisses the prompt.
                    builder.setTitle("\u63d0\u793a").setMessage("\u63d0\u73b0\u524d\u8bf7\u7ed1\u5b9a\u5fae\u4fe1").setPositiveButton("\u786e\u5b9a", new ShouYiActivity$3$2(this));
                    builder.setNegativeButton("\u8fd4\u56de", new ShouYiActivity$3$1(this)).show();
                } else {
                    TipstUtils.show(this.activity.withdrawInfo.getMsg());
                }
            } catch (Exception ex) {
            }
        }
    }
}
