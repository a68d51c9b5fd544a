/*
 * Handles the server's reply to a sex change: on success it shows a message, sets the activity's
 * two radio buttons to match and stores the value under "sex" in the app's shared preferences;
 * otherwise it shows a failure message.
 */
package com.peltera.live.activity;

import android.content.SharedPreferences;

import com.peltera.live.MyApplication;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SexChangeListener implements SendHttp.ResultListener {

    private final UserInfoChangeActivity activity;
    /**
     * Matched against "male" and "female" only; any other value still gets the success message but
     * changes neither buttons nor stored value.
     */
    private final String sex;

    public SexChangeListener(UserInfoChangeActivity activity, String sex) {
        this.activity = activity;
        this.sex = sex;
    }

    @Override
    public void handleResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt gives 0 when "code" is absent, so a reply without that key counts as success.
            if (jsonObject.optInt("code") == 0) {
                TipstUtils.show("修改成功");
                SharedPreferences.Editor edit = MyApplication.getSharedPreferences().edit();
                if (sex.equals("male")) {
                    activity.getManRb().setChecked(true);
                    activity.getWomanRb().setChecked(false);
                    edit.putString("sex", "male");
                } else if (sex.equals("female")) {
                    activity.getWomanRb().setChecked(true);
                    activity.getManRb().setChecked(false);
                    edit.putString("sex", "female");
                }
                // commit writes synchronously, before handleResult returns.
                edit.commit();
            } else {
                TipstUtils.show("修改失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
