package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

import java.io.File;
import java.util.HashMap;

/**
 * A picture full size (extras "localUrl", and "remotepath" to download it from when it is not
 * here yet); a tap closes it.
 */
public class EaseShowBigImageActivity extends Activity {
    private ProgressDialog pd;
    private ImageView image;
    private int default_res = R.drawable.ease_default_image;
    private String localFilePath;
    private Bitmap bitmap;
    private boolean isDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_show_big_image);
        image = (ImageView) findViewById(R.id.image);
        localFilePath = getIntent().getStringExtra("localUrl");
        String remotepath = getIntent().getStringExtra("remotepath");
        if (new File(localFilePath).exists()) {
            bitmap = EaseImageCache.getInstance().get(localFilePath);
            if (bitmap == null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                bitmap = ImageUtils.decodeScaleImage(localFilePath, metrics.widthPixels, metrics.heightPixels);
            }
            if (bitmap == null) {
                image.setImageResource(default_res);
            } else {
                image.setImageBitmap(bitmap);
            }
        } else if (remotepath != null) {
            downloadImage(remotepath);
        } else {
            image.setImageResource(default_res);
        }
        image.setOnClickListener(new EaseShowBigImageActivity$1(this));
    }

    /** Downloads to a temporary file beside the local one, which it becomes when complete. */
    private void downloadImage(String remotePath) {
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage(getString(R.string.Download_the_pictures));
        pd.show();
        File temp = new File(localFilePath);
        String tempPath = temp.getParent() + "/temp_" + temp.getName();
        EMClient.getInstance().chatManager().downloadFile(remotePath, tempPath, new HashMap<>(), new EaseShowBigImageActivity$2(this, tempPath));
    }

    static String access$000(EaseShowBigImageActivity activity) {
        return activity.localFilePath;
    }

    static Bitmap access$100(EaseShowBigImageActivity activity) {
        return activity.bitmap;
    }

    static Bitmap access$102(EaseShowBigImageActivity activity, Bitmap bitmap) {
        return activity.bitmap = bitmap;
    }

    static int access$200(EaseShowBigImageActivity activity) {
        return activity.default_res;
    }

    static ImageView access$300(EaseShowBigImageActivity activity) {
        return activity.image;
    }

    static boolean access$402(EaseShowBigImageActivity activity, boolean isDownloaded) {
        return activity.isDownloaded = isDownloaded;
    }

    static ProgressDialog access$500(EaseShowBigImageActivity activity) {
        return activity.pd;
    }
}
