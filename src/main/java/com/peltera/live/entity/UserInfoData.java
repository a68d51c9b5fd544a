/*
 * Holds the user.info reply: a code string and a nested Result of profile fields. Every field is
 * read through a getter only, with no setters.
 */
package com.peltera.live.entity;

/**
 * user.info 返回的用户资料
 */
public class UserInfoData {
    private String code;
    /**
     * This stays null unless the reply fills it in, so check it before reading any profile field.
     */
    private Result result;

    public String getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * All fields are Strings, counts included, so numeric use needs parsing that copes with
         * null or non-numeric text.
         */
        private String nick;
        private String photoMain;
        private String sex;
        private String autograph;
        /** 正在观看其直播的人数 */
        private String attendance;
        /** 人气：收到的礼物总值 */
        private String popular;
        /** 粉丝数 */
        private String fans;

        public String getNick() {
            return nick;
        }

        public String getPhotoMain() {
            return photoMain;
        }

        public String getSex() {
            return sex;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getAttendance() {
            return attendance;
        }

        public String getPopular() {
            return popular;
        }

        public String getFans() {
            return fans;
        }
    }
}
