/*
 * A dialog whose only content is a spinning ProgressBar, styled with the theme the caller passes.
 */
package com.peltera.live.customview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中的对话框
 */
public class Loading extends Dialog {

    public Loading(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
