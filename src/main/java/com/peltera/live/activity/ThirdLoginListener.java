/*
 * Finishes a third-party account step: once the server reply parses as JSON, it calls the
 * activity's saveUserInfo with the third-party type and code held by this listener.
 */
package com.peltera.live.activity;

import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdLoginListener implements SendHttp.ResultListener {
    private final String thirdType;
    private final String thirdCode;
    private final UserInfoChangeActivity activity;

    public ThirdLoginListener(UserInfoChangeActivity activity, String thirdType, String thirdCode) {
        this.activity = activity;
        this.thirdType = thirdType;
        this.thirdCode = thirdCode;
    }

    @Override
    public void handleResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            LoginUserInfo loginUserInfo = GsonUtils.fromJson(jsonObject.optString("result"), LoginUserInfo.class);
            // Reached only when the reply parses; no status field is checked before saving.
            activity.saveUserInfo(thirdType, thirdCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
