/*
 * Serializable holder for id, live_name, isrecord and live_status, with a plain getter and setter
 * for each.
 */
package com.seldenex.yeepolive.bean;

import java.io.Serializable;

public class StatusDataBean implements Serializable {
    public String id;
    /**
     * The int fields hold 0 until set, so an unset value cannot be told apart from an explicit 0.
     */
    public int isrecord;
    public String live_name;
    public int live_status;

    public String getId() {
        return this.id;
    }

    public int getIsrecord() {
        return this.isrecord;
    }

    public String getLive_name() {
        return this.live_name;
    }

    public int getLive_status() {
        return this.live_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsrecord(int isrecord) {
        this.isrecord = isrecord;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }
}
