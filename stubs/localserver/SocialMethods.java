// Part of the app server's stand-in (see AppServer): follows and fans, the blacklist, user search
// and the contribution list, worked out from AppServer's users, follows, blacklists and giftRecords.
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SocialMethods {
    private final AppServer server;

    SocialMethods(AppServer server) {
        this.server = server;
        server.methods.put("user.fans", this::fans);
        server.methods.put("user.isfans", this::isFans);
        server.methods.put("user.blacklist", this::blacklist);
        server.methods.put("user.attention.list", this::attentionList);
        server.methods.put("user.fans.list", this::fansList);
        server.methods.put("user.search", this::search);
        server.methods.put("trade.gifts.contribution", this::contribution);
    }

    private Set<String> follows(String uno) {
        return server.follows.getOrDefault(uno, Collections.emptySet());
    }

    private static String yn(boolean yes) {
        return yes ? "Y" : "N";
    }

    /** A user as a row of the follow, fans and search lists, seen by viewer. */
    private Map<String, Object> row(AppServer.User user, String viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uno", user.uno);
        row.put("nick", user.nick);
        row.put("photoMain", user.photoMain);
        row.put("sign", user.autograph);
        row.put("attendance", String.valueOf(server.attendance(user.uno)));
        row.put("popular", String.valueOf(server.popular(user.uno)));
        row.put("fans", String.valueOf(server.fans(user.uno)));
        row.put("isfollow", yn(follows(viewer).contains(user.uno)));
        row.put("ishei", yn(server.blacklists.getOrDefault(viewer, Collections.emptySet()).contains(user.uno)));
        return row;
    }

    /** user.fans {uno, fansUno, type}: fansUno follows uno (type 1) or stops following (type 2). */
    private Object fans(Map<String, String> form) {
        AppServer.User user = server.user(AppServer.value(form, "uno"));
        AppServer.User fan = server.user(AppServer.value(form, "fansUno"));
        String type = AppServer.value(form, "type");
        if (user == null || fan == null || user == fan || !type.matches("[12]")) {
            return AppServer.fail("参数错误");
        }
        Set<String> follows = server.follows.computeIfAbsent(fan.uno, uno -> new LinkedHashSet<>());
        if (type.equals("1")) {
            follows.add(user.uno);
            return AppServer.ok("关注成功", null);
        }
        follows.remove(user.uno);
        return AppServer.ok("已取消关注", null);
    }

    /** user.isfans {uno, fansUno}: code "0" when fansUno follows uno, else "-1". */
    private Object isFans(Map<String, String> form) {
        return follows(AppServer.value(form, "fansUno")).contains(AppServer.value(form, "uno"))
                ? AppServer.ok("已关注", null) : AppServer.fail("未关注");
    }

    /** user.blacklist {uno, blackUno, type}: uno blocks blackUno (type 1) or unblocks him (type 2). */
    private Object blacklist(Map<String, String> form) {
        AppServer.User user = server.user(AppServer.value(form, "uno"));
        AppServer.User black = server.user(AppServer.value(form, "blackUno"));
        String type = AppServer.value(form, "type");
        if (user == null || black == null || user == black || !type.matches("[12]")) {
            return AppServer.fail("参数错误");
        }
        Set<String> blocked = server.blacklists.computeIfAbsent(user.uno, uno -> new HashSet<>());
        if (type.equals("1")) {
            blocked.add(black.uno);
        } else {
            blocked.remove(black.uno);
        }
        return AppServer.ok("操作成功", null);
    }

    /** user.attention.list {uno, currentPage, pagesize}: the users uno follows. */
    private Object attentionList(Map<String, String> form) {
        String uno = AppServer.value(form, "uno");
        if (server.user(uno) == null) {
            return AppServer.fail("请先登录");
        }
        List<Object> rows = new ArrayList<>();
        for (AppServer.User user : server.users.values()) {
            if (follows(uno).contains(user.uno)) {
                rows.add(row(user, uno));
            }
        }
        return AppServer.page(form, rows);
    }

    /** user.fans.list {uno, currentPage, pagesize}: the users who follow uno. */
    private Object fansList(Map<String, String> form) {
        String uno = AppServer.value(form, "uno");
        if (server.user(uno) == null) {
            return AppServer.fail("请先登录");
        }
        List<Object> rows = new ArrayList<>();
        for (AppServer.User user : server.users.values()) {
            if (follows(user.uno).contains(uno)) {
                rows.add(row(user, uno));
            }
        }
        return AppServer.page(form, rows);
    }

    /** user.search {keyword, uno, currentPage, pagesize}: users whose uno is the keyword or whose nick holds it. */
    private Object search(Map<String, String> form) {
        String keyword = AppServer.value(form, "keyword");
        List<Object> rows = new ArrayList<>();
        for (AppServer.User user : server.users.values()) {
            if (!keyword.isEmpty() && (user.uno.equals(keyword) || user.nick.contains(keyword))) {
                rows.add(row(user, AppServer.value(form, "uno")));
            }
        }
        return AppServer.page(form, rows);
    }

    /**
     * trade.gifts.contribution {uno, fansUno, currentPage, pagesize}: the users who gave uno gifts,
     * by the total price given, most first; isfollow tells whether fansUno follows each.
     */
    private Object contribution(Map<String, String> form) {
        String uno = AppServer.value(form, "uno");
        if (server.user(uno) == null) {
            return AppServer.fail("用户不存在");
        }
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (AppServer.GiftRecord gift : server.giftRecords) {
            if (gift.toUno.equals(uno)) {
                totals.merge(gift.fromUno, gift.price, Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> total : totals.entrySet()) {
            AppServer.User from = server.user(total.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fromUno", total.getKey());
            row.put("nick", from == null ? "" : from.nick);
            row.put("photoMain", from == null ? "" : from.photoMain);
            row.put("total", total.getValue());
            row.put("isfollow", yn(follows(AppServer.value(form, "fansUno")).contains(total.getKey())));
            rows.add(row);
        }
        rows.sort((a, b) -> (Integer) b.get("total") - (Integer) a.get("total"));
        return AppServer.page(form, rows);
    }
}
