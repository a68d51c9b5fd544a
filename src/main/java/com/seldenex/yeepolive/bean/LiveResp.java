/*
 * Response whose data field holds a LiveDataBean; toString prints code, message and data.
 */
package com.seldenex.yeepolive.bean;

public class LiveResp extends BaseResp {
    public LiveDataBean data;

    public String toString() {
        return "LiveResp{code='" + this.code + "', msg='" + this.msg + "', data=" + this.data + '}';
    }
}
