/*
 * Shows a progress bar while the chat SDK downloads a remote file to a local path, both taken from
 * the intent, then opens the file and closes the screen. onCreate starts the download with a
 * FileDownloadCallback. Each callback method posts a Runnable to the UI thread: progress moves the
 * bar, success opens the file and finishes, and failure deletes any file at the local path, shows
 * a toast and finishes. The task classes reach the activity's file and progressBar through the two
 * static getters.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.util.FileUtils;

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
        // A missing "localUrl" extra passes null to the File constructor, which throws
        // NullPointerException, so both extras must be present before this screen starts.
        file = new File(getIntent().getStringExtra("localUrl"));
        // The download writes to file's path. Every callback method below posts its work through
        // runOnUiThread, so the view updates and finish calls run on the UI thread.
        EMClient.getInstance().chatManager().downloadFile(getIntent().getStringExtra("remotepath"), file.getPath(), new HashMap<>(), new FileDownloadCallback(this));
    }

    /**
     * Static getters give the nested static task classes the activity's file and bar. The tasks
     * hold only the callback, and reach the activity through it.
     */
    static File getFile(EaseShowNormalFileActivity activity) {
        return activity.file;
    }

    static ProgressBar getProgressBar(EaseShowNormalFileActivity activity) {
        return activity.progressBar;
    }

    public static class FileDownloadCallback implements EMCallBack {
        public final EaseShowNormalFileActivity activity;

        public FileDownloadCallback(EaseShowNormalFileActivity activity) {
            this.activity = activity;
        }

        public void onSuccess() {
            // Opening and finishing run in one UI task, so the file is opened before the activity
            // closes.
            this.activity.runOnUiThread(new OpenFileTask(this));
        }

        public void onProgress(int progress, String status) {
            // The progress value is handed to the bar unchanged, and status is ignored.
            this.activity.runOnUiThread(new DownloadProgressTask(this, progress));
        }

        public void onError(int error, String msg) {
            // Only msg reaches the toast; the numeric error code is dropped.
            this.activity.runOnUiThread(new DownloadFailedTask(this, msg));
        }
    }

    public static class OpenFileTask implements Runnable {
        public final FileDownloadCallback callback;

        public OpenFileTask(FileDownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            FileUtils.openFile(EaseShowNormalFileActivity.getFile(this.callback.activity), this.callback.activity);
            this.callback.activity.finish();
        }
    }

    public static class DownloadProgressTask implements Runnable {
        public final FileDownloadCallback callback;
        public final int progress;

        public DownloadProgressTask(FileDownloadCallback callback, int progress) {
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        public void run() {
            EaseShowNormalFileActivity.getProgressBar(this.callback.activity).setProgress(this.progress);
        }
    }

    public static class DownloadFailedTask implements Runnable {
        public final FileDownloadCallback callback;
        public final String message;

        public DownloadFailedTask(FileDownloadCallback callback, String message) {
            this.callback = callback;
            this.message = message;
        }

        @Override
        public void run() {
            // Remove the partially downloaded file before reporting the failure
            if (EaseShowNormalFileActivity.getFile(this.callback.activity) != null && EaseShowNormalFileActivity.getFile(this.callback.activity).exists() && EaseShowNormalFileActivity.getFile(this.callback.activity).isFile()) {
                EaseShowNormalFileActivity.getFile(this.callback.activity).delete();
            }
            // The callback message is appended straight after the localized failure text; a null
            // message would show as "null".
            Toast.makeText(this.callback.activity, this.callback.activity.getResources().getString(R.string.Failed_to_download_file) + this.message, Toast.LENGTH_SHORT).show();
            // Both success and failure close the activity; only progress updates leave it open.
            this.callback.activity.finish();
        }
    }
}
