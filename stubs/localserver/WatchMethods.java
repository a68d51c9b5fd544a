// Part of the app server's stand-in (see AppServer): what a viewer does in a live room. The gifts on
// offer (trade.gift.list) and giving one (trade.gifts.add: the giver's balance pays the price, which
// becomes the receiver's income and the live's popularity, and is kept in giftRecords); coming in and
// going out (live.import, the live's attendance), likes (live.zambia) and reports (live.report).
package localserver;

import static localserver.AppServer.fail;
import static localserver.AppServer.ok;
import static localserver.AppServer.value;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WatchMethods {
    /** A gift on offer, as the gift panel reads it; the price in yuan. */
    private static class Gift {
        public String giftNo;
        public String title;
        public int price;
        public String imageUrl = "";

        Gift(String giftNo, String title, int price) {
            this.giftNo = giftNo;
            this.title = title;
            this.price = price;
        }
    }

    /** A viewer's report of a host. */
    public static class Report {
        public String reportUno;
        public String uno;
        public long time;
    }

    private final AppServer server;
    private final Map<String, Gift> gifts = new LinkedHashMap<>();
    public final List<Report> reports = new ArrayList<>();

    WatchMethods(AppServer server) {
        this.server = server;
        for (Gift gift : new Gift[]{new Gift("G1", "鲜花", 1), new Gift("G2", "啤酒", 5),
                new Gift("G3", "跑车", 100), new Gift("G4", "游艇", 520)}) {
            gifts.put(gift.giftNo, gift);
        }
        server.methods.put("trade.gift.list", form -> ok("获取成功", new ArrayList<>(gifts.values())));
        server.methods.put("trade.gifts.add", this::give);
        server.methods.put("live.import", this::comeInOrGo);
        server.methods.put("live.zambia", this::like);
        server.methods.put("live.report", this::report);
    }

    /**
     * trade.gifts.add {fromUno, toUno, giftNo, liveId}: the balance left (balanceConsume), or code
     * "801" with the balance as result when it is below the price.
     */
    private Object give(Map<String, String> form) {
        AppServer.User from = server.user(value(form, "fromUno"));
        AppServer.User to = server.user(value(form, "toUno"));
        Gift gift = gifts.get(value(form, "giftNo"));
        if (from == null || to == null || from == to || gift == null) {
            return fail("参数错误");
        }
        if (from.balance < gift.price) {
            Map<String, Object> reply = fail("余额不足，请先充值");
            reply.put("code", "801");
            reply.put("result", from.balance);
            return reply;
        }
        from.balance -= gift.price;
        to.income += gift.price;
        AppServer.Live live = server.live(value(form, "liveId"));
        if (live != null && live.uno.equals(to.uno)) {
            live.popular += gift.price;
        }
        AppServer.GiftRecord record = new AppServer.GiftRecord();
        record.fromUno = from.uno;
        record.toUno = to.uno;
        record.giftNo = gift.giftNo;
        record.liveId = value(form, "liveId");
        record.price = gift.price;
        record.time = System.currentTimeMillis();
        server.giftRecords.add(record);
        return ok("操作成功", Map.of("balanceConsume", from.balance));
    }

    /** live.import {liveId, bs}: a viewer comes in (bs 1) or goes (bs 2). */
    private Object comeInOrGo(Map<String, String> form) {
        AppServer.Live live = server.live(value(form, "liveId"));
        String bs = value(form, "bs");
        if (live == null || !bs.matches("[12]")) {
            return fail("参数错误");
        }
        live.attendance = Math.max(0, live.attendance + (bs.equals("1") ? 1 : -1));
        return ok("操作成功", null);
    }

    /** live.zambia {liveId}: one more like. */
    private Object like(Map<String, String> form) {
        AppServer.Live live = server.live(value(form, "liveId"));
        if (live == null) {
            return fail("参数错误");
        }
        live.likes++;
        return ok("点赞成功", live.likes);
    }

    /** live.report {reportUno, uno}: the user reportUno reports the host uno. */
    private Object report(Map<String, String> form) {
        if (server.user(value(form, "reportUno")) == null) {
            return fail("请先登录");
        }
        if (server.user(value(form, "uno")) == null) {
            return fail("用户不存在");
        }
        Report report = new Report();
        report.reportUno = value(form, "reportUno");
        report.uno = value(form, "uno");
        report.time = System.currentTimeMillis();
        reports.add(report);
        return ok("举报成功", null);
    }
}
