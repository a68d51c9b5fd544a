package com.peltera.live.activity;

import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShouYiActivity$3$2 implements DialogInterface.OnClickListener {
    public final ShouYiActivity$3 outer;

    public ShouYiActivity$3$2(final ShouYiActivity$3 outer) {
        super();
        this.outer = outer;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The platform is set before authorization starts, so the activity's auth listener sees
        // the platform being authorized.
        this.outer.activity.shareMedia = SHARE_MEDIA.WEIXIN;
        this.outer.activity.shareAPI.doOauthVerify(this.outer.activity, this.outer.activity.shareMedia, this.outer.activity.authListener);
    }
}
