package com.hyphenate.easeui.ui;

import com.hyphenate.EMCallBack;

/**
 * Download callback: every event is handed to the activity's UI thread before it touches views or
 * finishes.
 */
public class EaseShowNormalFileActivity$1 implements EMCallBack {
    public final EaseShowNormalFileActivity this$0;

    public EaseShowNormalFileActivity$1(EaseShowNormalFileActivity this$0) {
        this.this$0 = this$0;
    }

    public void onSuccess() {
        this.this$0.runOnUiThread(new EaseShowNormalFileActivity$1$1(this));
    }

    /**
     * The status text is dropped; only the integer progress is forwarded.
     */
    public void onProgress(int progress, String status) {
        this.this$0.runOnUiThread(new EaseShowNormalFileActivity$1$2(this, progress));
    }

    public void onError(int error, String msg) {
        this.this$0.runOnUiThread(new EaseShowNormalFileActivity$1$3(this, msg));
    }
}
