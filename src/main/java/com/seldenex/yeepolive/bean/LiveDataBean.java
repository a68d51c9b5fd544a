/*
 * Serializable holder for a live session's live_id, push_url, url and m3u8_url, with plain getters
 * and setters and a toString that prints all four fields.
 */
package com.seldenex.yeepolive.bean;

import java.io.Serializable;

public class LiveDataBean implements Serializable {
    public String live_id;
    public String m3u8_url;
    public String push_url;
    public String url;

    public String getLive_id() {
        return this.live_id;
    }

    public String getM3u8_url() {
        return this.m3u8_url;
    }

    public String getPush_url() {
        return this.push_url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fields print in a different order from their declaration, with push_url before url and
     * m3u8_url last; a null field prints as the text null.
     */
    public String toString() {
        return "LiveDataBean{live_id='" + this.live_id + "', push_url='" + this.push_url + "', url='" + this.url + "', m3u8_url='" + this.m3u8_url + '\'' + '}';
    }
}
