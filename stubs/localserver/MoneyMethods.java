// Part of the app server's stand-in (see AppServer): accounts, recharge orders, withdrawals and
// the gift records of a user. A user's balance (yuan) is what recharges add and gifts spend; the
// income (yuan) is what gifts received add and withdrawals take. A recharge order is credited only
// when the billing service tells that it is paid (paid); billing itself is not rebuilt.
package localserver;

import static localserver.AppServer.fail;
import static localserver.AppServer.ok;
import static localserver.AppServer.value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoneyMethods {
    /** A recharge order: whose, the fee in fen, whether it is paid. */
    public static class Recharge {
        public String uno;
        public int fee;
        public boolean paid;
    }

    /** A withdrawal applied for: the amount in yuan, whether it is done. */
    private static class Withdraw {
        public String uno;
        public int amount;
        public boolean done;
    }

    private final AppServer server;
    public final Map<String, Recharge> recharges = new LinkedHashMap<>();
    private final Map<String, Withdraw> withdraws = new LinkedHashMap<>();

    MoneyMethods(AppServer server) {
        this.server = server;
        server.methods.put("user.account.get", this::account);
        server.methods.put("trade.recharge.add", this::recharge);
        server.methods.put("trade.withdraw.add", this::withdraw);
        server.methods.put("trade.withdraw.confirm", this::confirm);
        server.methods.put("trade.gifts.give", form -> gifts(form, true));
        server.methods.put("trade.gifts.income", form -> gifts(form, false));
    }

    /** The billing service's notice that a recharge order is paid: credits its fee once. */
    public void paid(String rechargeNo) {
        synchronized (server) {
            Recharge order = recharges.get(rechargeNo);
            if (order != null && !order.paid) {
                order.paid = true;
                server.user(order.uno).balance += order.fee / 100;
            }
        }
    }

    static String accountNo(AppServer.User user) {
        return "ZH" + user.uno;
    }

    private AppServer.User byAccount(Map<String, String> form) {
        for (AppServer.User user : server.users.values()) {
            if (accountNo(user).equals(value(form, "accountNo"))) {
                return user;
            }
        }
        return null;
    }

    private String newNo(String prefix) {
        return prefix + System.currentTimeMillis() + String.format("%06d", server.random.nextInt(1000000));
    }

    /** A whole number above 0, or 0. */
    private static int amount(Map<String, String> form) {
        return Math.max(0, AppServer.number(value(form, "amount"), 0));
    }

    /** user.account.get {uno}: the balance, the income that can be withdrawn, the account number. */
    private Object account(Map<String, String> form) {
        AppServer.User user = server.user(value(form, "uno"));
        if (user == null) {
            return fail("用户不存在");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("balanceConsume", String.valueOf(user.balance));
        result.put("balanceWithdraw", String.valueOf(user.income));
        result.put("accountNo", accountNo(user));
        return ok("操作成功", result);
    }

    /** trade.recharge.add {accountNo, amount (fen), channel}: an unpaid order. */
    private Object recharge(Map<String, String> form) {
        AppServer.User user = byAccount(form);
        if (user == null) {
            return fail("账户不存在");
        }
        int fee = amount(form);
        if (fee <= 0) {
            return fail("请输入充值金额");
        }
        Recharge order = new Recharge();
        order.uno = user.uno;
        order.fee = fee;
        String rechargeNo = newNo("CZ");
        recharges.put(rechargeNo, order);
        return ok("下单成功", Map.of("rechargeNo", rechargeNo));
    }

    /** Why the user may not take that amount from the income now, or null. */
    private static String refusal(AppServer.User user, int amount) {
        if (user.openid.equals("")) {
            return "提现前请先绑定微信";
        }
        return amount > user.income ? "可提现金额不足" : null;
    }

    /** trade.withdraw.add {accountNo, amount (yuan)}: an application, once WeChat is bound. */
    private Object withdraw(Map<String, String> form) {
        AppServer.User user = byAccount(form);
        if (user == null) {
            return fail("账户不存在");
        }
        int amount = amount(form);
        if (amount <= 0) {
            return fail("请输入正确的提现金额");
        }
        String refusal = refusal(user, amount);
        if (refusal != null) {
            return fail(refusal);
        }
        Withdraw application = new Withdraw();
        application.uno = user.uno;
        application.amount = amount;
        String withdrawNo = newNo("TX");
        withdraws.put(withdrawNo, application);
        return ok("申请成功", Map.of("withdrawNo", withdrawNo));
    }

    /** trade.withdraw.confirm {withdrawNo}: pays the application out to the bound WeChat. */
    private Object confirm(Map<String, String> form) {
        Withdraw application = withdraws.get(value(form, "withdrawNo"));
        if (application == null || application.done) {
            return fail("提现申请不存在");
        }
        AppServer.User user = server.user(application.uno);
        String refusal = refusal(user, application.amount);
        if (refusal != null) {
            return fail(refusal);
        }
        user.income -= application.amount;
        application.done = true;
        return ok("提现成功", null);
    }

    /** trade.gifts.give / trade.gifts.income {uno}: the gifts given or received, newest first, with the other user. */
    private Object gifts(Map<String, String> form, boolean given) {
        String uno = value(form, "uno");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (AppServer.GiftRecord record : server.giftRecords) {
            if (uno.equals(given ? record.fromUno : record.toUno)) {
                AppServer.User other = server.user(given ? record.toUno : record.fromUno);
                Map<String, Object> row = new HashMap<>();
                row.put("fromUno", record.fromUno);
                row.put("toUno", record.toUno);
                row.put("price", record.price);
                row.put("nick", other == null ? "" : other.nick);
                row.put("photoMain", other == null ? "" : other.photoMain);
                rows.add(0, row);
            }
        }
        return ok("操作成功", rows);
    }
}
