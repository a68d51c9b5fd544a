/*
 * Formats a millisecond timestamp string as a local date and minute, and returns an empty string
 * for null or empty input.
 */
package com.peltera.live.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 直播结束时间的显示
 */
public class CheckTime {

    /**
     * 毫秒时间转为日期，空表示还在直播，返回空串
     */
    public static String getDate(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
    }
}
