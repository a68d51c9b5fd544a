// Part of the app server's stand-in (see AppServer): the home screen's lists of lives (live.list)
// and its banner (cms.element.scroll), from the lives and banner pages the server holds.
package localserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class HomeMethods {
    private final AppServer server;

    HomeMethods(AppServer server) {
        this.server = server;
        server.methods.put("live.list", this::liveList);
        server.methods.put("cms.element.scroll", form -> AppServer.ok("", server.banners));
    }

    /**
     * live.list {pagesize, currentPage, bs, uno}: the lives on air; bs 1 open to all, most popular
     * first; 2 open to all, newest first; 3 those the user follows; 4 those exclusive to the user.
     * A page of rows, with rowCount and total (the number of pages).
     */
    private Object liveList(Map<String, String> form) {
        String bs = AppServer.value(form, "bs");
        String uno = AppServer.value(form, "uno");
        if (!bs.matches("[1-4]")) {
            return AppServer.fail("参数错误");
        }
        if ((bs.equals("3") || bs.equals("4")) && server.user(uno) == null) {
            return AppServer.fail("用户不存在");
        }
        Set<String> followed = server.follows.getOrDefault(uno, Collections.emptySet());
        List<AppServer.Live> rows = new ArrayList<>();
        for (AppServer.Live live : server.lives) {
            boolean open = live.exclusive.isEmpty();
            if (live.endTime.equals("") && (bs.equals("4") ? live.exclusive.contains(uno)
                    : bs.equals("3") ? followed.contains(live.uno) && (open || live.exclusive.contains(uno)) : open)) {
                rows.add(live);
            }
        }
        Collections.reverse(rows);
        if (bs.equals("1")) {
            rows.sort(Comparator.comparingInt((AppServer.Live live) -> live.popular).reversed());
        }
        return AppServer.page(form, rows);
    }
}
