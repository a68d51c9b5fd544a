/*
 * Turns milliseconds into zero-padded minutes and seconds. Minutes don't wrap at an hour, so
 * 3,600,000 gives "60:00".
 */
package com.seldenex.yeepolive.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒转为 "分:秒"，如 65000 为 "01:05"
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
