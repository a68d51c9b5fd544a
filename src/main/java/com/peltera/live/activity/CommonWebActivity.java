/*
 * Shows a full-screen WebView built in code, set up by initWebView, and loads the address passed
 * in the launching intent.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * 网页：打开 Intent 中 path 指向的页面（轮播图传的是 url）
 */
public class CommonWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        initWebView(webView);
        String path = getIntent().getStringExtra("path");
        // The "path" extra wins; "url" is read only when path is null.
        webView.loadUrl(path != null ? path : getIntent().getStringExtra("url"));
    }
}
