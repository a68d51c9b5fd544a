package com.peltera.live.activity;

/**
 * 轮播图的网页，Intent 中 url 为地址
 */
public class BannerWebActivity extends CommonWebActivity {
}
