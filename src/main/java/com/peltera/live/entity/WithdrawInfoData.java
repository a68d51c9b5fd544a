/*
 * Carries a withdrawal request or confirmation reply: a success flag, a message, and a result
 * holding the withdrawal number.
 */
package com.peltera.live.entity;

/**
 * 提现申请和确认的返回
 */
public class WithdrawInfoData {
    private boolean success;
    private String msg;
    private Withdraw result;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Withdraw getResult() {
        return result;
    }

    public static class Withdraw {
        private String withdrawNo;

        public String getWithdrawNo() {
            return withdrawNo;
        }
    }
}
