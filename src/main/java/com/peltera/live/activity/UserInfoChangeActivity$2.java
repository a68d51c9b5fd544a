package com.peltera.live.activity;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Every outcome dismisses the access$200 dialog. Only onComplete goes on to access$300.
 */
public class UserInfoChangeActivity$2 implements UMAuthListener {
    public final UserInfoChangeActivity this$0;
    
    public UserInfoChangeActivity$2(final UserInfoChangeActivity this$0) {
        this.this$0 = this$0;
    }
    
    public void onCancel(final SHARE_MEDIA platform, final int action) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0.getApplicationContext(), "\u53d6\u6d88", 0).show();
        UserInfoChangeActivity.access$200(this.this$0).dismiss();
    }
    
    public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
        // The dialog is dismissed before access$300 runs.
        UserInfoChangeActivity.access$200(this.this$0).dismiss();
        UserInfoChangeActivity.access$300(this.this$0);
    }
    
    public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
        Toast.makeText(this.this$0.getApplicationContext(), "\u767b\u5f55\u5931\u8d25", 0).show();
        UserInfoChangeActivity.access$200(this.this$0).dismiss();
    }
}
