package com.hyphenate.easeui.ui;

public class EaseShowNormalFileActivity$1$2 implements Runnable {
    public final EaseShowNormalFileActivity$1 this$1;
    public final int val$progress;

    public EaseShowNormalFileActivity$1$2(EaseShowNormalFileActivity$1 this$1, int progress) {
        this.this$1 = this$1;
        this.val$progress = progress;
    }

    @Override
    public void run() {
        // Runs through runOnUiThread, so the progress view is only changed on the UI thread; the
        // value is passed on unchanged.
        EaseShowNormalFileActivity.access$100(this.this$1.this$0).setProgress(this.val$progress);
    }
}
