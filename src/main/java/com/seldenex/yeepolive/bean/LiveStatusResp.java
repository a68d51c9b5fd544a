/*
 * Reply that carries a StatusDataBean in data alongside the inherited code and msg.
 */
package com.seldenex.yeepolive.bean;

public class LiveStatusResp extends BaseResp {
    public StatusDataBean data;

    public StatusDataBean getData() {
        return this.data;
    }

    public void setData(StatusDataBean data) {
        this.data = data;
    }
}
