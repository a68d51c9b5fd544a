package com.peltera.live.activity;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Auth listener that only reports the outcome to the user. Only onComplete moves the flow forward,
 * through onBindSuccess.
 */
public class ShouYiActivity$5 implements UMAuthListener {
    public final ShouYiActivity activity;

    public ShouYiActivity$5(final ShouYiActivity activity) {
        this.activity = activity;
    }
    
    public void onCancel(final SHARE_MEDIA platform, final int action) {
        Toast.makeText(this.activity.getApplicationContext(), "\u53d6\u6d88", 0).show();
    }
    
    public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
        Toast.makeText(this.activity.getApplicationContext(), "\u7ed1\u5b9a\u6210\u529f", 0).show();
        // This runs for any platform and ignores the returned data map.
        this.activity.onBindSuccess();
    }
    
    public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
        Toast.makeText(this.activity.getApplicationContext(), "\u767b\u5f55\u5931\u8d25", 0).show();
    }
}
