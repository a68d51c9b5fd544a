package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;

import java.io.File;
import java.util.HashMap;

/**
 * Downloads a file (extras "localUrl" and "remotepath") with its progress, then opens it.
 */
public class EaseShowNormalFileActivity extends Activity {
    private ProgressBar progressBar;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_show_file);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        file = new File(getIntent().getStringExtra("localUrl"));
        EMClient.getInstance().chatManager().downloadFile(getIntent().getStringExtra("remotepath"), file.getPath(), new HashMap<>(), new EaseShowNormalFileActivity$1(this));
    }

    static File access$000(EaseShowNormalFileActivity activity) {
        return activity.file;
    }

    static ProgressBar access$100(EaseShowNormalFileActivity activity) {
        return activity.progressBar;
    }
}
