/*
 * Holds the result of ending a live show: popularity and income, both as ints that stay 0 if never
 * set.
 */
package com.peltera.live.entity;

/**
 * 结束直播（live.end）返回的本场直播数据：人气和收到的礼物
 */
public class EndLiveData {
    private EndLive result;

    public EndLive getResult() {
        return result;
    }

    public static class EndLive {
        private int popular;
        private int income;

        public int getPopular() {
            return popular;
        }

        public int getIncome() {
            return income;
        }
    }
}
