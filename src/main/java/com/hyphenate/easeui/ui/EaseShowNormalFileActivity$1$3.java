package com.hyphenate.easeui.ui;

import android.widget.Toast;

import com.hyphenate.easeui.R;

public class EaseShowNormalFileActivity$1$3 implements Runnable {
    public final EaseShowNormalFileActivity$1 this$1;
    public final String val$msg;

    public EaseShowNormalFileActivity$1$3(EaseShowNormalFileActivity$1 this$1, String msg) {
        this.this$1 = this$1;
        this.val$msg = msg;
    }

    @Override
    public void run() {
        // Remove the partially downloaded file before reporting the failure
        if (EaseShowNormalFileActivity.access$000(this.this$1.this$0) != null && EaseShowNormalFileActivity.access$000(this.this$1.this$0).exists() && EaseShowNormalFileActivity.access$000(this.this$1.this$0).isFile()) {
            EaseShowNormalFileActivity.access$000(this.this$1.this$0).delete();
        }
        // The callback message is appended straight after the localized failure text; a null
        // message would show as "null". Duration 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(this.this$1.this$0, this.this$1.this$0.getResources().getString(R.string.Failed_to_download_file) + this.val$msg, 0).show();
        this.this$1.this$0.finish();
    }
}
