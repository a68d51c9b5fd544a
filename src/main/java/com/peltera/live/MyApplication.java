/*
 * Process-wide holder: onCreate stores the instance and the preferences and initialises the image
 * libraries and the live configuration, and static getters hand these out. The getters read
 * statics that onCreate sets, so they are usable only after the application has been created. The
 * image options and the two bitmaps are built on the first call and reused after that.
 */
package com.peltera.live;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.seldenex.yeepolive.utils.YeepoLiveConfig;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MyApplication extends Application {
    /**
     * Set in onCreate; getHeadBitmap and getIdentifyBitmap read resources through it.
     */
    private static MyApplication instance;
    private static SharedPreferences sharedPreferences;
    private static ImageOptions imageOptions;
    private static Bitmap headBitmap;
    private static Bitmap identifyBitmap;
    /** 当前是否为前置摄像头，每次切换时取反 */
    public static boolean nowCamera;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opens the private preferences file named user_info once, for the whole process.
        sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        YeepoLiveConfig.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 保存登录用户的信息，uno 为空表示未登录
     */
    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * 头像的加载设置
     */
    public static ImageOptions getImageOptions() {
        // Built on the first call: circular images, with the default head picture shown both while
        // loading and on failure.
        if (imageOptions == null) {
            imageOptions = new ImageOptions.Builder().setCircular(true)
                    .setLoadingDrawableId(R.drawable.default_head)
                    .setFailureDrawableId(R.drawable.default_head).build();
        }
        return imageOptions;
    }

    /**
     * 默认头像
     */
    public static Bitmap getHeadBitmap() {
        // Decoded from resources once and shared, so every caller gets the same Bitmap instance.
        if (headBitmap == null) {
            headBitmap = BitmapFactory.decodeResource(instance.getResources(), R.drawable.default_head);
        }
        return headBitmap;
    }

    /**
     * 认证用户的标识
     */
    public static Bitmap getIdentifyBitmap() {
        if (identifyBitmap == null) {
            identifyBitmap = BitmapFactory.decodeResource(instance.getResources(), R.drawable.icon_identify);
        }
        return identifyBitmap;
    }
}
