package com.hyphenate.easeui.ui;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.R;

import java.io.File;

/**
 * The picture's download: its progress and its end are shown on the UI thread; a failed one leaves
 * no temporary file.
 */
public class EaseShowBigImageActivity$2 implements EMCallBack {
    public final EaseShowBigImageActivity this$0;
    public final String val$tempPath;

    public EaseShowBigImageActivity$2(EaseShowBigImageActivity activity, String tempPath) {
        this.this$0 = activity;
        this.val$tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        this$0.runOnUiThread(new EaseShowBigImageActivity$2$1(this));
    }

    @Override
    public void onError(int code, String error) {
        File file = new File(val$tempPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        this$0.runOnUiThread(new EaseShowBigImageActivity$2$2(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        this$0.runOnUiThread(new EaseShowBigImageActivity$2$3(this, this$0.getString(R.string.Download_the_pictures_new), progress));
    }
}
