/*
 * One page of fans for choosing exclusive members, with a success flag, the total row count and
 * the fans. Each fan has uno, nick and photoMain, plus a choose flag that starts false and is the
 * only field with a setter.
 */
package com.peltera.live.entity;

import java.util.List;

/**
 * 选择专属成员时的粉丝列表（分页）
 */
public class ChooseFansEntity {
    private boolean success;
    private int rowCount;
    private List<Result> result;

    public boolean getSuccess() {
        return success;
    }

    public int getRowCount() {
        return rowCount;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String uno;
        private String nick;
        private String photoMain;
        /** 是否选中，只在本地使用 */
        private boolean choose;

        public String getUno() {
            return uno;
        }

        public String getNick() {
            return nick;
        }

        public String getPhotoMain() {
            return photoMain;
        }

        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
