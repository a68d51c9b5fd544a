/*
 * Holds only the consumable balance, as an int that stays 0 if never set.
 */
package com.peltera.live.entity;

/**
 * 账户余额（user.account.get）的返回，观看直播时送礼用
 */
public class UserAccountEntity {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /** 可用余额（元） */
        private int balanceConsume;

        public int getBalanceConsume() {
            return balanceConsume;
        }
    }
}
