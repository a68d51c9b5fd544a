/*
 * One page of the contribution ranking, with a success flag, the total row count and the entries.
 * Each entry names the giving user by fromUno, with nick, avatar and an int total. Its isfollow
 * flag has a setter, which GongXianListAdapter uses to flip the flag when the follow button is
 * pressed.
 */
package com.peltera.live.entity;

import java.util.List;

/**
 * 贡献榜：送礼最多的用户（分页）
 */
public class GongXianListEntity {
    private boolean success;
    private int rowCount;
    private List<GongXianList> result;

    public boolean getSuccess() {
        return success;
    }

    public int getRowCount() {
        return rowCount;
    }

    public List<GongXianList> getResult() {
        return result;
    }

    public static class GongXianList {
        /** 送礼的用户 */
        private String fromUno;
        private String nick;
        private String photoMain;
        /** 送出的礼物总价 */
        private int total;
        /** 我是否已关注他："Y"/"N" */
        private String isfollow;

        public String getFromUno() {
            return fromUno;
        }

        public String getNick() {
            return nick;
        }

        public String getPhotoMain() {
            return photoMain;
        }

        public int getTotal() {
            return total;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }
    }
}
