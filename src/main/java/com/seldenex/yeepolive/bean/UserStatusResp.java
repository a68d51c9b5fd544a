package com.seldenex.yeepolive.bean;

public class UserStatusResp extends BaseResp {
    public UserStatusResp$DataBean data;

    public UserStatusResp$DataBean getData() {
        return this.data;
    }

    public void setData(UserStatusResp$DataBean dataBean) {
        this.data = dataBean;
    }
}
