/*
 * Holds a response code and a result with the live room's attendance and popularity as ints. Both
 * stay 0 if never set.
 */
package com.peltera.live.entity;

/**
 * 直播间在线人数和人气（live.popularity）
 */
public class AttendanceEntity {
    private String code;
    private Attendance result;

    public String getCode() {
        return code;
    }

    public Attendance getResult() {
        return result;
    }

    public static class Attendance {
        private int attendance;
        private int popular;

        public int getAttendance() {
            return attendance;
        }

        public int getPopular() {
            return popular;
        }
    }
}
