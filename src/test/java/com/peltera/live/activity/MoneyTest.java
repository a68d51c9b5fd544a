package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import cn.beecloud.BCPay;

import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;

import localserver.AppServer;
import localserver.MoneyMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @After
    public void tearDown() {
        BCPay.paid = false;
        BCPay.webhook = null;
        BCPay.wxInstalled = true;
    }

    /** Logs a new user in through the phone login and returns that user on the server. */
    static AppServer.User login(String mobile) {
        Net.app.url();
        LoginByPhoneActivity phone = Robolectric.setupActivity(LoginByPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText(mobile);
        phone.findViewById(R.id.tv_get_code).performClick();
        Net.settle();
        ((EditText) phone.findViewById(R.id.et_code)).setText(Net.app.smsCode(mobile));
        phone.findViewById(R.id.btn_login).performClick();
        Net.settle();
        return Net.app.user(MyApplication.getSharedPreferences().getString("uno", ""));
    }

    private static ChongZhiActivity recharge(AppServer.User user, int balance) {
        user.balance = balance;
        ChongZhiActivity activity = Robolectric.setupActivity(ChongZhiActivity.class);
        Net.settle();
        assertEquals(String.valueOf(balance), text(activity, R.id.tv_balance));
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MoneyMethods.Recharge lastOrder(AppServer.User user) {
        MoneyMethods.Recharge last = null;
        for (MoneyMethods.Recharge order : Net.app.money.recharges.values()) {
            if (order.uno.equals(user.uno)) last = order;
        }
        return last;
    }

    @Test
    public void rechargeOrdersTheLastWholeAmountAndBillingAnswersUnpaid() {
        AppServer.User user = login("13900010001");
        ChongZhiActivity activity = recharge(user, 30);
        EditText amount = activity.findViewById(R.id.et_amount);
        amount.setText("12");
        amount.setText("12.5");
        assertEquals("支付费用:12.5元", text(activity, R.id.tv_pay));
        activity.findViewById(R.id.btn_alipay).performClick();
        Net.settle();
        assertEquals(1200, lastOrder(user).fee);
        assertFalse(lastOrder(user).paid);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败, 原因: "));
        assertEquals(30, user.balance);
        assertEquals("30", text(activity, R.id.tv_balance));
    }

    @Test
    public void paidByTheTestCreditsTheOrderAndReadsTheBalanceAgain() {
        AppServer.User user = login("13900010002");
        ChongZhiActivity activity = recharge(user, 30);
        BCPay.paid = true;
        BCPay.webhook = Net.app.money::paid;
        ((EditText) activity.findViewById(R.id.et_amount)).setText("12");
        activity.findViewById(R.id.btn_wxpay).performClick();
        Net.settle();
        assertEquals("用户支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("42", text(activity, R.id.tv_balance));
    }

    @Test
    public void wechatMissingAsksNoBill() {
        AppServer.User user = login("13900010003");
        ChongZhiActivity activity = recharge(user, 0);
        BCPay.wxInstalled = false;
        BCPay.paid = true;
        BCPay.webhook = Net.app.money::paid;
        ((EditText) activity.findViewById(R.id.et_amount)).setText("5");
        activity.findViewById(R.id.btn_wxpay).performClick();
        Net.settle();
        assertEquals("您尚未安装微信或者安装的微信版本不支持", ShadowToast.getTextOfLatestToast());
        assertFalse(lastOrder(user).paid);
        assertEquals(0, user.balance);
    }

    private static ShouYiActivity income(AppServer.User user, int income, String amount) {
        user.income = income;
        ShouYiActivity activity = Robolectric.setupActivity(ShouYiActivity.class);
        Net.settle();
        assertEquals(income + "￥", text(activity, R.id.tv_balance));
        activity.amountInput.setText(amount);
        activity.findViewById(R.id.btn_withdraw).performClick();
        Net.settle();
        return activity;
    }

    @Test
    public void withdrawalIsAppliedForAndConfirmed() {
        AppServer.User user = login("13900010004");
        user.openid = "wx-13900010004";
        ShouYiActivity activity = income(user, 50, "20");
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(30, user.income);
        assertEquals("30￥", text(activity, R.id.tv_balance));
        assertEquals("请输入提现金额", activity.amountInput.getHint().toString());
    }

    @Test
    public void refusedWithdrawalShowsTheServersMessage() {
        AppServer.User user = login("13900010005");
        user.openid = "wx-13900010005";
        income(user, 50, "80");
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(50, user.income);
    }
}
