/*
 * Holds a success flag and the rechargeNo order number created for a recharge.
 */
package com.peltera.live.entity;

/**
 * 充值下单返回的订单号
 */
public class RechargeData {
    private boolean success;
    private Recharge result;

    public boolean getSuccess() {
        return success;
    }

    public Recharge getResult() {
        return result;
    }

    public static class Recharge {
        private String rechargeNo;

        public String getRechargeNo() {
            return rechargeNo;
        }
    }
}
