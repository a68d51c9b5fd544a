package com.peltera.live.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Forwards third-party profile data to access$400 with code "1" for WEIXIN and "2" for QQ. Other
 * platforms, cancel and error do nothing.
 */
public class UserInfoChangeActivity$3 implements UMAuthListener {
    public final UserInfoChangeActivity this$0;
    
    public UserInfoChangeActivity$3(final UserInfoChangeActivity this$0) {
        this.this$0 = this$0;
    }
    
    public void onCancel(final SHARE_MEDIA platform, final int action) {
    }
    
    public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> data) {
        if (platform == SHARE_MEDIA.WEIXIN) {
            final String openidWeixin = data.get("openid");
            final String nickname = data.get("nickname");
            final String headimgurl = data.get("headimgurl");
            String sex;
            // "1" maps to one label and any other value to the other. A missing "sex" key throws
            // NullPointerException.
            if (data.get("sex").equals("1")) {
                sex = "\u7537";
            }
            else {
                sex = "\u5973";
            }
            UserInfoChangeActivity.access$400(this.this$0, "1", openidWeixin, nickname, headimgurl, sex);
        }
        else if (platform == SHARE_MEDIA.QQ) {
            final String openidQq = data.get("openid");
            final String nickname = data.get("screen_name");
            final String headimgurl = data.get("profile_image_url");
            // QQ gender is passed on exactly as the platform returns it.
            final String sex = data.get("gender");
            UserInfoChangeActivity.access$400(this.this$0, "2", openidQq, nickname, headimgurl, sex);
        }
    }
    
    public void onError(final SHARE_MEDIA platform, final int action, final Throwable t) {
    }
}
