/*
 * Shared code and msg reply fields; isSuccess holds only when code is exactly the string "200".
 */
package com.seldenex.yeepolive.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResp implements Serializable {
    public String code;
    public String msg;

    public boolean isSuccess() {
        return !TextUtils.isEmpty(this.code) && TextUtils.equals("200", this.code);
    }
}
