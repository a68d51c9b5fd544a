/*
 * One page of users for the attention, fan and search lists, with a success flag and the total row
 * count. Each user carries profile text and counts as strings, plus two "Y"/"N" flags, isfollow
 * and ishei. These two flags have setters, so a screen can change them locally after a follow or
 * block action.
 */
package com.peltera.live.entity;

import java.util.List;

/**
 * 关注、粉丝和搜索的用户列表（分页）
 */
public class AttentionFansListEntity {
    private boolean success;
    /** 总条数 */
    private int rowCount;
    private List<AttentionFansList> result;

    public boolean getSuccess() {
        return success;
    }

    public int getRowCount() {
        return rowCount;
    }

    public List<AttentionFansList> getResult() {
        return result;
    }

    public static class AttentionFansList {
        private String uno;
        private String nick;
        private String photoMain;
        private String sign;
        /** 在线人数 */
        private String attendance;
        /** 人气 */
        private String popular;
        /** 粉丝数 */
        private String fans;
        /** 我是否已关注他："Y"/"N" */
        private String isfollow;
        /** 我是否已拉黑他："Y"/"N" */
        private String ishei;

        public String getUno() {
            return uno;
        }

        public String getNick() {
            return nick;
        }

        public String getPhotoMain() {
            return photoMain;
        }

        public String getSign() {
            return sign;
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

        public String getIsfollow() {
            return isfollow;
        }

        /**
         * Only isfollow and ishei have setters; every other field can only be read once it is set.
         */
        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }

        public String getIshei() {
            return ishei;
        }

        public void setIshei(String ishei) {
            this.ishei = ishei;
        }
    }
}
