package com.peltera.live.activity;

import android.content.SharedPreferences;

import com.peltera.live.MyApplication;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to the openid update made after authorization completes.
 */
public class ShouYiActivity$6$1 implements SendHttp.ResultListener {
    public final ShouYiActivity$6 outer;
    public final String openidWeixin;

    public ShouYiActivity$6$1(final ShouYiActivity$6 outer, final String openidWeixin) {
        super();
        this.outer = outer;
        this.openidWeixin = openidWeixin;
    }
    
    public void handleResult(final String result) {
        try {
            // A missing or non-boolean "success" field counts as failure.
            if (new JSONObject(result).optBoolean("success")) {
                final SharedPreferences.Editor edit = MyApplication.getSharedPreferences().edit();
                // The openid is saved locally only after the server accepts it. The withdrawal is
                // then retried with the account bound.
                edit.putString("openid", openidWeixin);
                edit.commit();
                this.outer.activity.confirmWithdraw();
            }
            else {
                TipstUtils.show("\u7ed1\u5b9a\u5931\u8d25");
            }
        }
        catch (JSONException ex) {
            // A reply that is not JSON is only logged, and the user sees no message.
            ex.printStackTrace();
        }
    }
}
