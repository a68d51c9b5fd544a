/*
 * Common base for activities with three helpers: a dp-to-px conversion, a delayed soft-keyboard
 * request, and a WebView setup that enables script and DOM storage and attaches this app's own web
 * clients.
 */
package com.peltera.live.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Timer;

public class BaseActivity extends AppCompatActivity {

    /**
     * dp 转为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest whole pixel: 10 dp at density 1.5 gives
        // 15.5, which becomes 15, and at density 2.625 gives 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 延时弹出软键盘
     */
    public void showSoftInput(View view) {
        // Runs the task 300 ms later on a newly created Timer's thread, not on the UI thread; each
        // call creates a new Timer.
        new Timer().schedule(new ShowKeyboardTask(this, view), 300);
    }

    /**
     * 初始化WebView
     */
    public void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new BaseWebViewClient(this));
        webView.setWebChromeClient(new BaseWebChromeClient(this));
    }
}
