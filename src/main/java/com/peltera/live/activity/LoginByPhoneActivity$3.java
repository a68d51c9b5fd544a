package com.peltera.live.activity;

import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPhoneActivity$3 implements SendHttp.ResultListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneActivity$3(LoginByPhoneActivity loginByPhoneActivity) {
        this.activity = loginByPhoneActivity;
    }

    @Override
    public void handleResult(String str) {
        // Re-enabled first, so a failed, empty or unparsable response leaves the button usable.
        LoginByPhoneActivity.access$100(this.activity).setEnabled(true);
        if (str != null && str != "") {
            LogUtils.i("result", str);
            try {
                if (new JSONObject(str).optBoolean("success")) {
                    LoginByPhoneActivity.access$200(this.activity).setFocusable(true);
                    LoginByPhoneActivity.access$200(this.activity).setFocusableInTouchMode(true);
                    LoginByPhoneActivity.access$200(this.activity).requestFocus();
                    // A zero delay starts the countdown at once; message 1 is the tick that
                    // handlerCode handles.
                    this.activity.handlerCode.sendMessageDelayed(this.activity.handlerCode.obtainMessage(1), 0);
                    // Disabled again, overriding the enable above, until the countdown reaches
                    // zero.
                    LoginByPhoneActivity.access$100(this.activity).setEnabled(false);
                    LoginByPhoneActivity.access$100(this.activity).setBackgroundResource(2130837624);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
