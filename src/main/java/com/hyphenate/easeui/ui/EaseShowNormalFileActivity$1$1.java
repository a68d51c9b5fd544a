package com.hyphenate.easeui.ui;

import com.hyphenate.util.FileUtils;

public class EaseShowNormalFileActivity$1$1 implements Runnable {
    public final EaseShowNormalFileActivity$1 this$1;

    public EaseShowNormalFileActivity$1$1(EaseShowNormalFileActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Opens the file before finishing, so the activity is still alive when it is passed as the
        // context for opening.
        FileUtils.openFile(EaseShowNormalFileActivity.access$000(this.this$1.this$0), this.this$1.this$0);
        this.this$1.this$0.finish();
    }
}
