/*
 * Holds a response code and the gift list. Each gift has a giftNo, a title, an int price and an
 * image address. The choose flag starts false and is the only field with a setter, so a gift
 * picker can mark the selected gift.
 */
package com.peltera.live.entity;

import java.util.List;

/**
 * 礼物列表（trade.gift.list）的返回；choose 为客户端选中标记
 */
public class GiftListEntity {
    private String code;
    private List<Result> result;

    public String getCode() {
        return code;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result {
        private String giftNo;
        private String title;
        private int price;
        private String imageUrl;
        private boolean choose;

        public String getGiftNo() {
            return giftNo;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
