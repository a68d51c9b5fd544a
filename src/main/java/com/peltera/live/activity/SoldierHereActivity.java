/*
 * Shows one image filling the screen, built in code with no layout file, loaded by Universal Image
 * Loader from the string passed in the launching Intent's photoMain extra.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 秀场：显示 Intent 中 photoMain 的图片
 */
public class SoldierHereActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("photoMain"), image);
    }
}
