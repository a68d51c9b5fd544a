// Stand-in for the Umeng social SDK (sign-in and share). Sharing goes to outside apps, so open()
// only keeps the share, with its title, as the last opened share board.
package com.umeng.socialize;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    public static ShareAction lastOpened;
    public String title;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    public ShareAction withShareBoardDirection(View anchor, int gravity) {
        return this;
    }

    public void open() {
        lastOpened = this;
    }
}
