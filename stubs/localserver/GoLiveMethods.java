// Part of the app server's stand-in (see AppServer): going live. A live made on the streaming
// platform is registered with its chat room (live.add) and, when exclusive, the fans it is for
// (live.exclusive.add); live.popularity gives a host's viewer count; live.end takes the live off the
// lists and ends it on the platform, whose players then tell its viewers of the end.
package localserver;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

class GoLiveMethods {
    private final AppServer server;
    /** The fans each live (by id) is for; the two requests that tell it may come in either order. */
    private final Map<String, Set<String>> exclusiveFans = new HashMap<>();

    GoLiveMethods(AppServer server) {
        this.server = server;
        server.methods.put("live.add", this::add);
        server.methods.put("live.exclusive.add", this::addExclusive);
        server.methods.put("live.popularity", this::popularity);
        server.methods.put("live.end", this::end);
    }

    /** live.add {uno, liveId, title}: the user's live, on air on the platform, goes on the lists with a chat room. */
    private Object add(Map<String, String> form) {
        AppServer.User user = server.user(AppServer.value(form, "uno"));
        String liveId = AppServer.value(form, "liveId");
        PlatformServer.Live made = server.platform == null ? null : server.platform.live(liveId);
        if (user == null) {
            return AppServer.fail("用户不存在");
        }
        if (AppServer.value(form, "title").equals("")) {
            return AppServer.fail("请输入直播标题");
        }
        if (made == null || made.status == 2 || server.live(liveId) != null) {
            return AppServer.fail("直播不存在");
        }
        AppServer.Live live = server.goLive(user.uno, AppServer.value(form, "title"));
        live.liveId = liveId;
        live.chatId = "room" + liveId;
        live.url = made.url;
        live.exclusive = exclusiveFans.computeIfAbsent(liveId, id -> new HashSet<>());
        return AppServer.ok("直播间创建成功", live);
    }

    /** live.exclusive.add {liveId, fansUno: "u1,u3,"}: the live is for those fans only. */
    private Object addExclusive(Map<String, String> form) {
        String fans = AppServer.value(form, "fansUno");
        if (fans.replace(",", "").equals("")) {
            return AppServer.fail("没有选到专属成员");
        }
        exclusiveFans.computeIfAbsent(AppServer.value(form, "liveId"), id -> new HashSet<>()).addAll(Arrays.asList(fans.split(",")));
        return AppServer.ok("专属粉丝添加成功", null);
    }

    /** live.popularity {uno}: the viewers and popularity of the host's live on air, in both shapes the app reads. */
    private Object popularity(Map<String, String> form) {
        AppServer.Live live = server.onAir(AppServer.value(form, "uno"));
        if (live == null) {
            return AppServer.fail("主播不在直播");
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("attendance", live.attendance);
        counts.put("popular", live.popular);
        Map<String, Object> reply = AppServer.ok("", counts);
        reply.put("status", 200);
        reply.put("data", Map.of("popularity", live.attendance));
        return reply;
    }

    /** live.end {liveId}: ends the live (once) and sums it up: its popularity and the gifts it got. */
    private Object end(Map<String, String> form) {
        AppServer.Live live = server.live(AppServer.value(form, "liveId"));
        if (live == null) {
            return AppServer.fail("直播不存在");
        }
        if (live.endTime.equals("")) {
            live.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (server.platform != null) {
                server.platform.endLive(live.liveId);
            }
        }
        int income = 0;
        for (AppServer.GiftRecord record : server.giftRecords) {
            if (live.liveId.equals(record.liveId)) {
                income += record.price;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("liveId", live.liveId);
        result.put("popular", live.popular);
        result.put("income", income);
        return AppServer.ok("直播已结束", result);
    }
}
