/*
 * Shows short toasts through the application instance. The int overload displays the number as
 * text, not as a string resource.
 */
package com.peltera.live.utils;

import android.widget.Toast;

import com.peltera.live.MyApplication;

/**
 * 提示工具类，用应用的Context弹出Toast
 */
public class TipstUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int msg) {
        show(String.valueOf(msg));
    }
}
