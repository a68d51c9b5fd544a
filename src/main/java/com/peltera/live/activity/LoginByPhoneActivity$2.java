package com.peltera.live.activity;

import android.content.Intent;

import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPhoneActivity$2 implements SendHttp.ResultListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneActivity$2(LoginByPhoneActivity loginByPhoneActivity) {
        this.activity = loginByPhoneActivity;
    }

    @Override
    public void handleResult(String str) {
        if (!(str == null || str.equals("") || str == "")) {
            try {
                JSONObject obtainJson = new JSONObject(str);
                LoginUserInfo loginUserInfo = (LoginUserInfo) GsonUtils.fromJson(obtainJson.optString("result"), LoginUserInfo.class);
                // Only a successful response moves on to MainActivity and closes this screen.
                if (obtainJson.optBoolean("success")) {
                    LoginByPhoneActivity.access$000(this.activity, loginUserInfo);
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                }
                // The server's msg is shown whether or not the login succeeded.
                TipstUtils.show(obtainJson.optString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
