/*
 * Holds a success flag and an account result with the consume balance, the withdrawable balance
 * and the account number, all as strings. It has no setters, so callers can only read it.
 */
package com.peltera.live.entity;

/**
 * 账户信息：充值余额、可提现收益和账户号
 */
public class AccountInfoData {
    private boolean success;
    private Account result;

    public boolean getSuccess() {
        return success;
    }

    public Account getResult() {
        return result;
    }

    public static class Account {
        private String balanceConsume;
        private String balanceWithdraw;
        private String accountNo;

        public String getBalanceConsume() {
            return balanceConsume;
        }

        public String getBalanceWithdraw() {
            return balanceWithdraw;
        }

        public String getAccountNo() {
            return accountNo;
        }
    }
}
