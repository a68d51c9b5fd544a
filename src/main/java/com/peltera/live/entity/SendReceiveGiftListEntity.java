/*
 * Holds a success flag and gift records. Each record has the sender and receiver uno, the other
 * party's nick and avatar, and an int price. SendReceiveGiftAdapter shows the nick, avatar and
 * price of each record.
 */
package com.peltera.live.entity;

import java.util.List;

/**
 * 送出或收到的礼物记录，每条带对方的头像和昵称
 */
public class SendReceiveGiftListEntity {
    private boolean success;
    private List<SendReceiveGift> result;

    public boolean getSuccess() {
        return success;
    }

    public List<SendReceiveGift> getResult() {
        return result;
    }

    public static class SendReceiveGift {
        private String fromUno;
        private String toUno;
        private String nick;
        private String photoMain;
        private int price;

        public String getFromUno() {
            return fromUno;
        }

        public String getToUno() {
            return toUno;
        }

        public String getNick() {
            return nick;
        }

        public String getPhotoMain() {
            return photoMain;
        }

        public int getPrice() {
            return price;
        }
    }
}
