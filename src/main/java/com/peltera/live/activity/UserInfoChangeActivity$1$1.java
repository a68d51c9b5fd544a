package com.peltera.live.activity;

import com.peltera.live.MyApplication;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * Upload callback for the picked head image. It shows and saves the returned photo and closes the
 * loading dialog.
 */
public class UserInfoChangeActivity$1$1 implements SendHttp.ResultListener {
    public final UserInfoChangeActivity$1 this$1;
    
    public UserInfoChangeActivity$1$1(final UserInfoChangeActivity$1 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void handleResult(final String result) {
        // If "result" or "photoMain" is missing, the JSONException skips the image bind. The
        // dialog below still closes.
        try {
            final String photo = new JSONObject(result).getJSONObject("result").getString("photoMain");
            x.image().bind(UserInfoChangeActivity.access$000(this.this$1.this$0), photo, MyApplication.getImageOptions());
            // Saved too, so the activity's initDataToView on resume shows the new photo.
            MyApplication.getSharedPreferences().edit().putString("photoMain", photo).commit();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // This runs outside the try, so a malformed response still dismisses the dialog.
        if (UserInfoChangeActivity.access$100(this.this$1.this$0) != null) {
            UserInfoChangeActivity.access$100(this.this$1.this$0).dismiss();
        }
        LogUtils.e("UPLOAD_HEAD_IMAGE", result);
    }
}
