/*
 * Callbacks for live session outcomes, with separate success and failure methods for creation and
 * for connection; each gets the activity, and create success gets a LiveDataBean.
 */
package com.seldenex.yeepolive.listener;

import android.app.Activity;

import com.seldenex.yeepolive.bean.LiveDataBean;

public interface OnLiveListener {
    void onLiveConnectFailed(Activity activity, String errMsg);

    void onLiveConnectSuccess(Activity activity);

    void onLiveCreateFailed(Activity activity, String errMsg, Exception e);

    void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean);
}
