/*
 * Handles the reply to a token request, the step before a live room is created. A successful reply
 * with a non-empty token stores it on LiveActivity. It then requests room creation right away
 * using the activity's name, description and record flag. Failures reach the static listener with
 * a token-failure suffix.
 */
package com.seldenex.yeepolive.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.seldenex.yeepolive.bean.TokenResp;
import com.seldenex.yeepolive.listener.JsonCallback;

import java.io.IOException;

import okhttp3.Call;

class LiveTokenCallback extends JsonCallback<TokenResp> {
    final LiveActivity liveActivity;
    LiveTokenCallback(LiveActivity liveActivity, Activity act, Class<TokenResp> cls) {
        super(act, cls);
        this.liveActivity = liveActivity;
    }

    @Override
    public void onSuccess(TokenResp tokenResp) {
        if (tokenResp != null && tokenResp.isSuccess()) {
            // A successful reply with empty data neither continues nor reports a failure.
            if (!TextUtils.isEmpty(tokenResp.data)) {
                liveActivity.liveToken = tokenResp.data;
                // The record flag becomes "1" or "0"; the fourth argument is always "0" and the
                // last is empty.
                liveActivity.requestCreateLive(tokenResp.data, liveActivity.liveName, liveActivity.liveDesc, "0", liveActivity.recordEnabled ? "1" : "0", "");
            }
        } else {
            if (LiveActivity.listener != null) {
                // With no reply the prefix is DATA_ERROR; otherwise the reply's own code comes
                // first.
                String errMsg = (tokenResp == null ? "DATA_ERROR" : tokenResp.code) + ":获取token失败";
                LiveActivity.listener.onLiveCreateFailed(liveActivity, errMsg, null);
            }
        }
    }
    @Override
    public void onError(Call call, IOException e, String msg) {
        if (LiveActivity.listener != null) {
            LiveActivity.listener.onLiveCreateFailed(liveActivity,msg + ":获取token失败", e);
        }
    }
}
