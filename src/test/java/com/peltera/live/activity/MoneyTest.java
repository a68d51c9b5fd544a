/*
 * Robolectric tests of money: recharging in ChongZhiActivity, withdrawing income in
 * ShouYiActivity, and the gift record lists that lead to a private letter. The static BCPay flags
 * decide whether a payment goes through and whether its webhook reaches Net.app.money. tearDown
 * puts them back to unpaid, no webhook and WeChat installed. Balances and income are set directly
 * on the server's user before a screen opens. The screen's figures and the server's figures are
 * then both checked after Net.settle.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.beecloud.BCPay;

import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.umeng.socialize.UMShareAPI;

import localserver.AppServer;
import localserver.MoneyMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @After
    public void tearDown() {
        // The BCPay flags are static and outlive a test, so they are reset after each one.
        BCPay.paid = false;
        BCPay.webhook = null;
        BCPay.wxInstalled = true;
    }

    private static ChongZhiActivity recharge(AppServer.User user, int balance) {
        // The balance is set on the server first, so the screen shows it once its balance request
        // is answered.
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
        // Keeps the user's last order in the map's iteration order. Returns null if the user has
        // none.
        for (MoneyMethods.Recharge order : Net.app.money.recharges.values()) {
            if (order.uno.equals(user.uno)) last = order;
        }
        return last;
    }

    @Test
    public void rechargeOrdersTheLastWholeAmountAndBillingAnswersUnpaid() {
        AppServer.User user = Net.login();
        ChongZhiActivity activity = recharge(user, 30);
        EditText amount = activity.findViewById(R.id.et_amount);
        amount.setText("12");
        // The pay line follows the text as typed, 12.5. The order, however, is for the last whole
        // amount: fee 1200 for 12, which is 12 × 100.
        amount.setText("12.5");
        assertEquals("支付费用:12.5元", text(activity, R.id.tv_pay));
        activity.findViewById(R.id.btn_alipay).performClick();
        Net.settle();
        assertEquals(1200, lastOrder(user).fee);
        assertFalse(lastOrder(user).paid);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败, 原因: "));
        // Billing says unpaid, so the balance stays 30 on both the server and the screen.
        assertEquals(30, user.balance);
        assertEquals("30", text(activity, R.id.tv_balance));
    }

    @Test
    public void paidByTheTestCreditsTheOrderAndReadsTheBalanceAgain() {
        AppServer.User user = Net.login();
        ChongZhiActivity activity = recharge(user, 30);
        BCPay.paid = true;
        // The webhook credits the order on the server. The screen then reads the balance again: 30
        // + 12 = 42.
        BCPay.webhook = Net.app.money::paid;
        ((EditText) activity.findViewById(R.id.et_amount)).setText("12");
        activity.findViewById(R.id.btn_wxpay).performClick();
        Net.settle();
        assertEquals("用户支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("42", text(activity, R.id.tv_balance));
    }

    @Test
    public void wechatMissingAsksNoBill() {
        AppServer.User user = Net.login();
        ChongZhiActivity activity = recharge(user, 0);
        // With WeChat missing, no bill is made even though paid and the webhook are set. An order
        // is still recorded, unpaid, and the balance stays 0.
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
        // Sets income on the server before opening the screen. Then it types the amount, presses
        // withdraw and waits for the reply.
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
        AppServer.User user = Net.login();
        // A bound openid lets the withdrawal go ahead without the binding dialog.
        user.openid = "wx-13900010004";
        ShouYiActivity activity = income(user, 50, "20");
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // Income drops by the amount withdrawn: 50 - 20 = 30.
        assertEquals(30, user.income);
        assertEquals("30￥", text(activity, R.id.tv_balance));
        assertEquals("请输入提现金额", activity.amountInput.getHint().toString());
    }

    @Test
    public void refusedWithdrawalShowsTheServersMessage() {
        AppServer.User user = Net.login();
        user.openid = "wx-13900010005";
        // 80 is more than the 50 of income, so the server refuses and income is unchanged.
        income(user, 50, "80");
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(50, user.income);
    }

    @Test
    public void withdrawalWithoutWechatBindsItThroughTheDialogAndGoesOn() {
        // The device has one WeChat account: free it from the user another test logged in with it.
        UMShareAPI.cancelled = false;
        LoginActivity weixin = Robolectric.setupActivity(LoginActivity.class);
        weixin.findViewById(R.id.btn_login_weixin).performClick();
        Net.settle();
        // Clears the openid of the user the WeChat login just made, so the same WeChat identity
        // can be bound to the next user.
        Net.app.user(MyApplication.getSharedPreferences().getString("uno", "")).openid = "";
        AppServer.User user = Net.login();
        income(user, 50, "20");
        // The new user has no openid, so withdrawing first asks for a WeChat binding and leaves
        // income at 50.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("提现前请绑定微信", shadowOf(dialog).getMessage().toString());
        assertEquals(50, user.income);
        // Binding through the dialog stores the openid on the server and locally, then finishes
        // the withdrawal: 50 - 20 = 30.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.settle();
        assertFalse(user.openid.isEmpty());
        assertEquals(user.openid, MyApplication.getSharedPreferences().getString("openid", ""));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(30, user.income);
    }

    /** Row 0 of the list: its user's nick, and the user a private letter from its card goes to. */
    private static String[] firstRow(ShouYiActivity activity, int listId, int letterId) {
        ListView list = activity.findViewById(listId);
        // Reads the nick from a freshly built view of row 0.
        String nick = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString();
        // Clicking row 0 opens a user card dialog. Its letter button starts ChatActivity for the
        // other user.
        list.performItemClick(null, 0, 0);
        Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(letterId).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(nick, chat.getStringExtra("ChatUserNick"));
        // Returns the nick, the chat userId extra and the row count as strings, for comparison
        // with a List.
        return new String[]{nick, chat.getStringExtra("userId"), String.valueOf(list.getCount())};
    }

    @Test
    public void giftRecordsShowTheOtherUserAndLeadToAPrivateLetter() {
        AppServer.User anchor = Net.login();
        AppServer.User me = Net.login();
        // me sends two gifts (10 and 30) and receives one (20). The sent list therefore has 2 rows
        // and the received list 1, with anchor as the other user in both.
        Net.gift(me.uno, anchor.uno, 10);
        Net.gift(anchor.uno, me.uno, 20);
        Net.gift(me.uno, anchor.uno, 30);
        ShouYiActivity activity = Robolectric.setupActivity(ShouYiActivity.class);
        Net.settle();
        assertTrue(activity.findViewById(R.id.tv_tab_send).isSelected());
        // The chat id of the letter is the anchor's uno with the "Ls" prefix.
        assertEquals(List.of(anchor.nick, "Ls" + anchor.uno, "2"),
                List.of(firstRow(activity, R.id.sendReceiveGiftListView, R.id.btn_private_letter)));
        activity.findViewById(R.id.tv_tab_receive).performClick();
        assertTrue(activity.findViewById(R.id.tv_tab_receive).isSelected());
        assertEquals(List.of(anchor.nick, "Ls" + anchor.uno, "1"),
                List.of(firstRow(activity, R.id.listview_fragment_receivegift, R.id.btn_private_letter)));
    }
}
