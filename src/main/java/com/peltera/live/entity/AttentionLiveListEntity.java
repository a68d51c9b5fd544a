/*
 * One page of live entries, with a success flag, the total row count, the total page count as a
 * string, and the entries. Each entry is a string map, so fields are read by key, and a missing
 * key reads as null.
 */
package com.peltera.live.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 直播列表（live.list）的返回
 */
public class AttentionLiveListEntity {
    private boolean success;
    /** 总条数 */
    private int rowCount;
    /** 总页数 */
    private String total;
    private List<AttentionList> result;

    public boolean getSuccess() {
        return success;
    }

    public int getRowCount() {
        return rowCount;
    }

    public String getTotal() {
        return total;
    }

    public List<AttentionList> getResult() {
        return result;
    }

    /**
     * This is the only setter, which lets a caller replace the page of entries.
     */
    public void setResult(List<AttentionList> result) {
        this.result = result;
    }

    /**
     * 一个直播，列表按键取值：liveId、uno（主播）、liid（标题）、roomPhoto（封面）、iconUrl（主播头像）、
     * isa（含 v 为认证主播）、endTime（直播中为空）、recentlyMessage
     */
    public static class AttentionList extends HashMap<String, String> implements Serializable {
    }
}
