package com.peltera.live.activity;

import android.net.Uri;

import com.peltera.live.MyApplication;
import com.peltera.live.customview.Loading;
import com.peltera.live.fragment.GetPictureFragment;
import com.peltera.live.utils.BitmapTools;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Picture-picker listener. A picked image is uploaded with the stored "uno", and a loading dialog
 * shows while the upload runs.
 */
public class UserInfoChangeActivity$1 implements GetPictureFragment.OnGetPictureListener {
    public final UserInfoChangeActivity this$0;
    
    public UserInfoChangeActivity$1(final UserInfoChangeActivity this$0) {
        this.this$0 = this$0;
    }
    
    public void onCancel() {
        TipstUtils.show("\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
    }
    
    public void onComplete(final Uri result) {
        LogUtils.i("Uri", result.toString());
        LogUtils.i("FilePath", BitmapTools.getFilePath(this.this$0.getApplicationContext(), result));
        final Map<String, String> params = new HashMap<>();
        // "-1" is sent when no "uno" has been stored.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", "-1"));
        // The upload takes the file path resolved from the Uri, not the Uri itself.
        SendHttp.SendHttpRequest(this.this$0, "user.img", params, false, null, new UserInfoChangeActivity$1$1(this),
                BitmapTools.getFilePath(this.this$0.getApplicationContext(), result));
        // The loading dialog is created once and reused for later uploads.
        if (UserInfoChangeActivity.access$100(this.this$0) == null) {
            UserInfoChangeActivity.access$102(this.this$0, new Loading(this.this$0, 2131231132));
        }
        UserInfoChangeActivity.access$100(this.this$0).show();
    }
}
