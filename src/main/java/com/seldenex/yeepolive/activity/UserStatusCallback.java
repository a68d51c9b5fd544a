/*
 * Checks the user's status reply on LiveActivity and, only when user_status is 1, warns with the
 * user_arrearage string. All other outcomes, network errors included, do nothing.
 */
package com.seldenex.yeepolive.activity;

import android.app.Activity;
import android.widget.Toast;

import com.seldenex.yeepolive.R;
import com.seldenex.yeepolive.bean.UserStatusResp;
import com.seldenex.yeepolive.listener.JsonCallback;
import com.seldenex.yeepolive.utils.CommonUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * Only user_status 1 on a successful response shows the warning, as both a long toast and a
 * one-button dialog.
 */
class UserStatusCallback extends JsonCallback<UserStatusResp> {
    final LiveActivity liveActivity;
    UserStatusCallback(LiveActivity liveActivity, Activity act, Class<UserStatusResp> cls) {
        super(act, cls);
        this.liveActivity = liveActivity;
    }

    @Override
    public void onSuccess(UserStatusResp userStatusResp) {
        if (userStatusResp != null && userStatusResp.isSuccess() && userStatusResp.data != null && userStatusResp.data.user_status == 1) {
            Toast.makeText(liveActivity, R.string.user_arrearage, Toast.LENGTH_LONG).show();
            // The dialog's click listener receives this callback object rather than the activity;
            // liveActivity is final and package-visible, so it stays reachable from there.
            CommonUtil.showOneButtonDialog(liveActivity, R.string.user_arrearage, new ArrearageDialogClickListener(this));
        }
    }

    /**
     * Errors are ignored, so a failed check never warns.
     */
    @Override
    public void onError(Call call, IOException e, String msg) {

    }
}
