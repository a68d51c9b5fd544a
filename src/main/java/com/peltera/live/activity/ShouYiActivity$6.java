package com.peltera.live.activity;

import com.peltera.live.MyApplication;
import com.peltera.live.utils.SendHttp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShouYiActivity$6 implements UMAuthListener {
    public final ShouYiActivity activity;

    public ShouYiActivity$6(final ShouYiActivity activity) {
        this.activity = activity;
    }
    
    public void onCancel(final SHARE_MEDIA platform, final int action) {
    }
    
    /**
     * Only the WEIXIN platform is handled, and cancel or error callbacks do nothing.
     */
    public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            final String openidWeixin = data.get("openid");
            final HashMap<String, String> params = new HashMap<String, String>();
            // When no "uno" is stored, the value "1" is sent instead.
            params.put("uno", MyApplication.getSharedPreferences().getString("uno", "1"));
            params.put("openid", openidWeixin);
            // The openid is passed along so it can be saved after the server confirms the update.
            SendHttp.SendHttpRequest(this.activity, "user.upd", params, false, null, new ShouYiActivity$6$1(this, openidWeixin));
        }
    }
    
    public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
    }
}
