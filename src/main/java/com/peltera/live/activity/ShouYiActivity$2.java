package com.peltera.live.activity;

import com.peltera.live.entity.AccountInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class ShouYiActivity$2 implements SendHttp.ResultListener {
    public final ShouYiActivity activity;

    public ShouYiActivity$2(final ShouYiActivity activity) {
        this.activity = activity;
    }

    public void handleResult(final String result) {
        // A null or empty reply is ignored, so the balance view and hint keep their current
        // values.
        if (result != null && !result.isEmpty()) {
            try {
                // The parsed object is stored before the success check, so a failed reply still
                // replaces any earlier account info.
                this.activity.accountInfo = (AccountInfoData) GsonUtils.fromJson(result, AccountInfoData.class);
                if (this.activity.accountInfo.getSuccess()) {
                    this.activity.balanceView.setText(this.activity.accountInfo.getResult().getBalanceWithdraw() + "\uffe5");
                    this.activity.amountInput.setHint("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
                    // The account number is kept on the activity only when the reply reports
                    // success.
                    this.activity.accountNo = this.activity.accountInfo.getResult().getAccountNo();
                } else {
                    TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
                }
            } catch (Exception ex) {
                TipstUtils.show("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
            }
        }
    }
}
