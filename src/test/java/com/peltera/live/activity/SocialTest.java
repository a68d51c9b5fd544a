/*
 * Robolectric tests for the social list screens (follows, fans, choosing fans, contributions,
 * search) and the user card a row opens, run against server state in Net.app. Helpers put users,
 * follow sets and gifts straight into that state, open a screen and drive its pull-to-refresh
 * list. Rows are counted and addressed below the list's header views, and pulls call the list's
 * own refresh listener. Lists show ten rows a page, so eleven or twelve entries force a second
 * page. secondPageAgain breaks that page, checks the pull ends with nothing added, then mends it
 * and checks page 2 is asked for again.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.utils.SendHttp;

import localserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /** A new user on the server with that nick; returns the uno. */
    private static String newUser(String nick) {
        // The user only exists on the server; no login is made for it. The nick is set on the
        // server's own record, so later answers carry it.
        AppServer.User user = Net.app.newUser();
        user.nick = nick;
        return user.uno;
    }

    /** Logs a new user with that nick in; returns the uno. */
    private static String logIn(String nick) {
        // Net.login makes the new user the current one, and its nick is set afterwards on the
        // server record.
        AppServer.User user = Net.login();
        user.nick = nick;
        return user.uno;
    }

    private static Set<String> follows(String uno) {
        // The set is insertion-ordered, so rows come back in the order follows were added; the
        // tests rely on this, e.g. 关注12 is row 11.
        return Net.app.follows.computeIfAbsent(uno, k -> new LinkedHashSet<>());
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // The server url is asked for before the screen is built, and Net.settle() runs after
        // setup so the first page is loaded before any row is counted.
        Net.app.url();
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        Net.settle();
        return activity;
    }

    private static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).getRefreshableView();
    }

    private static int rows(Activity activity) {
        ListView list = list(activity);
        // The pull-to-refresh list adds header and footer views, so they are taken out of the
        // count; a first page of ten entries gives 10.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Row n as the list draws it (below the list's header). */
    private static View row(Activity activity, int n) {
        ListView list = list(activity);
        // Adapter positions include the header views, so row n is fetched at n plus the header
        // count.
        return list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list);
    }

    private static void tapRow(Activity activity, int n) {
        // The same header offset applies to the click position; the clicked view is null and the
        // id 0.
        list(activity).performItemClick(null, n + list(activity).getHeaderViewsCount(), 0);
        Net.settle();
    }

    /** Pulls the list down (reload) or up (next page): as a finger's pull, it starts refreshing and calls its listener. */
    @SuppressWarnings("unchecked")
    private static void pull(Activity activity, boolean up) throws ReflectiveOperationException {
        PullToRefreshListView view = activity.findViewById(R.id.lv_list);
        // The pull listener is a private field of PullToRefreshBase, so it is read by reflection
        // rather than through a real drag.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(view);
        // setRefreshing(false) puts the view into its refreshing state without the scroll, as a
        // finger's pull would. This lets refreshing() show afterwards whether the screen ended the
        // refresh.
        view.setRefreshing(false);
        if (up) {
            listener.onPullUpToRefresh(view);
        } else {
            listener.onPullDownToRefresh(view);
        }
        Net.settle();
    }

    private static boolean refreshing(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).isRefreshing();
    }

    /**
     * With 10 of 11 rows shown, page 2 is pulled while broken: the pull ends; pulled again once
     * mended, page 2 is asked for again and shows.
     */
    private static void secondPageAgain(Activity activity, Runnable broken, Runnable mended) throws ReflectiveOperationException {
        // Ten of eleven entries show, so page 2 holds only the eleventh.
        assertEquals(10, rows(activity));
        broken.run();
        // The finally mends the server state or address even if the pull throws, so the next pull
        // and later checks see it whole.
        try {
            pull(activity, true);
        } finally {
            mended.run();
        }
        // After the broken pull the list must no longer be refreshing; the second pull then gets
        // 11 rows only if page 2 is requested again rather than skipped.
        assertFalse(refreshing(activity));
        pull(activity, true);
        assertEquals(11, rows(activity));
    }

    /** Eleven users with that nick and a number who follow me, whom I follow, and who gave me gifts. */
    private static String[] elevenFans(String me, String nick) {
        String[] fans = new String[11];
        for (int i = 0; i < fans.length; i++) {
            fans[i] = newUser(nick + i);
            follows(fans[i]).add(me);
            follows(me).add(fans[i]);
            // Gifts run from 20 down to 10, so fan i ranks at place i by total and fan 10, named
            // nick+"10", is the eleventh and last.
            Net.gift(fans[i], me, 20 - i);
        }
        return fans;
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        Net.settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void followsComeInPagesAndARowUnfollowsAndFollowsAgain() throws Exception {
        String me = logIn("我");
        String first = newUser("关注1");
        follows(me).add(first);
        for (int i = 2; i <= 12; i++) {
            follows(me).add(newUser("关注" + i));
        }
        MyAttentionActivity activity = open(MyAttentionActivity.class, null);
        // Twelve follows: the first page shows 10, one pull up adds the last 2, and a further pull
        // finds nothing and shows the bottom toast.
        assertEquals(10, rows(activity));
        pull(activity, true);
        assertEquals(12, rows(activity));
        assertEquals("关注12", text(row(activity, 11), R.id.tv_name));
        pull(activity, true);
        assertEquals("嗨~别拉了，都已经见底了", ShadowToast.getTextOfLatestToast());
        // Pulling down reloads from page 1, dropping back to 10 rows.
        pull(activity, false);
        assertEquals(10, rows(activity));

        // Row 0 is 关注1 (first). Its button unfollows and then follows again, and each tap changes
        // the server's follow set.
        click(row(activity, 0), R.id.btn_attention);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(follows(me).contains(first));
        click(row(activity, 0), R.id.btn_attention);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows(me).contains(first));
    }

    @Test
    public void aRowOpensItsUsersCardThatBlocksAndUnblocks() throws Exception {
        String me = logIn("我");
        follows(me).add(newUser("甲"));
        String second = newUser("乙");
        follows(me).add(second);
        MyAttentionActivity activity = open(MyAttentionActivity.class, null);
        // Row 1 is 乙. Tapping it opens a card dialog whose blacklist button toggles between 拉黑 and
        // 取消拉黑 and updates the server's blacklist for me.
        tapRow(activity, 1);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("乙", text(card.getWindow().getDecorView(), R.id.tv_name));
        Button blacklist = card.findViewById(R.id.btn_blacklist);
        assertEquals("拉黑", blacklist.getText().toString());
        click(blacklist, R.id.btn_blacklist);
        assertEquals("取消拉黑", blacklist.getText().toString());
        assertTrue(Net.app.blacklists.get(me).contains(second));

        card.findViewById(R.id.ib_close).performClick();
        assertFalse(card.isShowing());
        // The card is opened again after closing, and it must show the blacklist state from the
        // server, 取消拉黑.
        tapRow(activity, 1);
        blacklist = ShadowDialog.getLatestDialog().findViewById(R.id.btn_blacklist);
        assertEquals("取消拉黑", blacklist.getText().toString());
        click(blacklist, R.id.btn_blacklist);
        assertEquals("拉黑", blacklist.getText().toString());
        assertFalse(Net.app.blacklists.get(me).contains(second));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_private_letter).performClick();
        assertChatWith(activity, second, "乙");
    }

    private static void assertChatWith(Activity activity, String uno, String nick) {
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the user's uno prefixed by "Ls" as userId, and with the nick as
        // ChatUserNick.
        assertEquals("Ls" + uno, chat.getStringExtra("userId"));
        assertEquals(nick, chat.getStringExtra("ChatUserNick"));
    }

    @Test
    public void fansListFollowsAFanBack() throws Exception {
        String me = logIn("我");
        String fan = newUser("粉丝");
        follows(fan).add(me);
        MyFansActivity activity = open(MyFansActivity.class, null);
        assertEquals(1, rows(activity));
        assertEquals("粉丝", text(row(activity, 0), R.id.tv_name));
        click(row(activity, 0), R.id.btn_attention);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows(me).contains(fan));
    }

    @Test
    public void chosenFansAreHandedBackByUno() throws Exception {
        String me = logIn("我");
        String[] fans = {newUser("一"), newUser("二"), newUser("三")};
        for (String fan : fans) {
            follows(fan).add(me);
        }
        ChooseFansActivity activity = open(ChooseFansActivity.class, null);
        // Confirming with nothing chosen only shows a toast; the screen stays open.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("没有选到专属成员", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Rows 0, 2 and 1 are chosen, then row 1 is tapped again and deselected. The result lists
        // fans 0 and 2, each uno followed by a comma.
        tapRow(activity, 0);
        tapRow(activity, 2);
        tapRow(activity, 1);
        tapRow(activity, 1);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(fans[0] + "," + fans[2] + ",", shadowOf(activity).getResultIntent().getStringExtra("uno"));
    }

    @Test
    public void searchFromTheMainScreenFindsUsersAndTellsMeApart() throws Exception {
        String me = logIn("搜索者");
        String other = newUser("搜索目标");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_search).performClick();
        SeekActivity seek = open(SeekActivity.class, shadowOf(main).getNextStartedActivity());
        // An empty search box gives a toast instead of a request.
        seek.findViewById(R.id.btn_seek).performClick();
        assertEquals("请输入昵称或用户号", ShadowToast.getTextOfLatestToast());

        ((EditText) seek.findViewById(R.id.et_seek)).setText("搜索");
        click(seek.getWindow().getDecorView(), R.id.btn_seek);
        // "搜索" matches both 搜索者 (me, row 0) and 搜索目标 (row 1). My own row hides its follow button,
        // and tapping it shows a toast instead of a card.
        assertEquals(2, rows(seek));
        assertEquals(View.GONE, row(seek, 0).findViewById(R.id.btn_attention).getVisibility());
        tapRow(seek, 0);
        assertEquals("这个是你自己哦", ShadowToast.getTextOfLatestToast());
        tapRow(seek, 1);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("搜索目标", text(card.getWindow().getDecorView(), R.id.tv_name));
        card.dismiss();
        // The other user's row button follows them on the server.
        click(row(seek, 1), R.id.btn_attention);
        assertTrue(follows(me).contains(other));

        ((EditText) seek.findViewById(R.id.et_seek)).setText("没有这个人");
        click(seek.getWindow().getDecorView(), R.id.btn_seek);
        // No match leaves zero rows and shows the tv_empty view.
        assertEquals(0, rows(seek));
        assertEquals(View.VISIBLE, seek.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void contributionsRankTheGiversByTheirTotal() throws Exception {
        logIn("观众");
        String anchor = newUser("主播");
        String small = newUser("小方");
        String big = newUser("大方");
        // 小方 gives 5 twice (10) and 大方 gives 20 to the anchor. 大方's 100 goes to 小方, not the
        // anchor, so it does not count: the ranking is 20 then 10.
        Net.gift(small, anchor, 5);
        Net.gift(big, anchor, 20);
        Net.gift(small, anchor, 5);
        Net.gift(big, small, 100);
        GongXianActivity activity = open(GongXianActivity.class,
                new Intent().putExtra("uno", anchor));
        assertEquals(2, rows(activity));
        assertEquals("大方", text(row(activity, 0), R.id.tv_name));
        assertEquals("贡献 20", text(row(activity, 0), R.id.tv_total));
        assertEquals("贡献 10", text(row(activity, 1), R.id.tv_total));
        tapRow(activity, 1);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("小方", text(card.getWindow().getDecorView(), R.id.tv_name));
        card.findViewById(R.id.btn_private_letter).performClick();
        assertChatWith(activity, small, "小方");
    }

    @Test
    public void rankingGoesBack() {
        PaiHangActivity activity = Robolectric.setupActivity(PaiHangActivity.class);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndARefusalIsTold() throws Exception {
        // With no login the fans list fails to load and tells so in a toast.
        open(MyFansActivity.class, null);
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());

        String me = logIn("我");
        for (int i = 1; i <= 11; i++) {
            follows(newUser("粉" + i)).add(me);
        }
        MyFansActivity activity = open(MyFansActivity.class, null);
        assertEquals(10, rows(activity));
        String server = System.getProperty("peltera.server");
        // The socket binds a free port and is closed by the try, so the page-2 request goes to a
        // port with no listener. The old address is put back in the finally.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("peltera.server", "http://127.0.0.1:" + closed.getLocalPort() + "/api");
        }
        try {
            pull(activity, true);
        } finally {
            System.setProperty("peltera.server", server);
        }
        // The failed pull adds nothing, and the next pull still gets page 2, giving 11.
        assertEquals(10, rows(activity));
        pull(activity, true);
        assertEquals(11, rows(activity));
    }

    @Test
    public void aPageThatComesBackEmptyEndsThePullAndIsAskedForAgain() throws Exception {
        String me = logIn("我");
        String last = elevenFans(me, "空页")[10];
        // The record is kept so the search case can rename the eleventh fan, and the search for
        // "空页" then matches only ten.
        AppServer.User user = Net.app.user(last);
        // For each list, the break removes the eleventh entry from the server so page 2 comes back
        // empty, and the mend puts it back.
        secondPageAgain(open(MyAttentionActivity.class, null), () -> follows(me).remove(last), () -> follows(me).add(last));
        secondPageAgain(open(MyFansActivity.class, null), () -> follows(last).remove(me), () -> follows(last).add(me));
        secondPageAgain(open(ChooseFansActivity.class, null), () -> follows(last).remove(me), () -> follows(last).add(me));
        // The last gift record is fan 10's gift of 10, the eleventh place in my contribution
        // ranking.
        AppServer.GiftRecord gift = Net.app.giftRecords.get(Net.app.giftRecords.size() - 1);
        secondPageAgain(open(GongXianActivity.class, new Intent().putExtra("uno", me)),
                () -> Net.app.giftRecords.remove(gift), () -> Net.app.giftRecords.add(gift));
        SeekActivity seek = open(SeekActivity.class, null);
        ((EditText) seek.findViewById(R.id.et_seek)).setText("空页");
        click(seek.getWindow().getDecorView(), R.id.btn_seek);
        secondPageAgain(seek, () -> user.nick = "别人", () -> user.nick = "空页10");
    }

    @Test
    public void anUnreadableOrRefusedPageEndsThePullTellsItAndIsAskedForAgain() throws Exception {
        String me = logIn("我");
        elevenFans(me, "失败页");
        String server = System.getProperty("peltera.server");
        // Page 2 is sent to Net.platform's url instead, and the toast checked next shows that this
        // answer counted as a failure.
        secondPageAgain(open(MyAttentionActivity.class, null),
                () -> System.setProperty("peltera.server", Net.platform.url() + "/api"), () -> System.setProperty("peltera.server", server));
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        SharedPreferences preferences = MyApplication.getSharedPreferences();
        // A blank saved uno makes the fans and choose-fans requests for page 2 be refused; putting
        // my uno back mends them.
        Runnable loggedOut = () -> preferences.edit().putString("uno", "").commit();
        Runnable loggedIn = () -> preferences.edit().putString("uno", me).commit();
        secondPageAgain(open(MyFansActivity.class, null), loggedOut, loggedIn);
        secondPageAgain(open(ChooseFansActivity.class, null), loggedOut, loggedIn);
    }

    @Test
    public void aFanUnfollowedOnALaterPageOrARefusedFollowIsToldAsTheServerAnswers() throws Exception {
        String me = logIn("我");
        String last = elevenFans(me, "回粉")[10];
        MyFansActivity activity = open(MyFansActivity.class, null);
        // One pull up loads page 2, so row 10, the last fan, sits on a later page than the first.
        pull(activity, true);
        View row = row(activity, 10);
        // An empty uno is refused with 参数错误, and the fan's entry at index 10 keeps isfollow "Y".
        fans(activity, new MyFansActivity.UnfollowResultListener(activity, row, 10), "", "2");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", MyFansActivity.getFansList(activity).get(10).getIsfollow());
        // With the real uno the unfollow succeeds: the entry turns "N" and the server no longer
        // has me following that fan.
        fans(activity, new MyFansActivity.UnfollowResultListener(activity, row, 10), last, "2");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("N", MyFansActivity.getFansList(activity).get(10).getIsfollow());
        assertFalse(follows(me).contains(last));
        fans(activity, new MyFansActivity.FollowResultListener(activity), "", "1");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        // the list rows' own follow and unfollow buttons tell a refusal likewise
        ShadowToast.reset();
        fans(activity, new AttentionFansListAdapter.UnfollowResultListener(MyFansActivity.getAdapter(activity)), "", "2");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        fans(activity, new AttentionFansListAdapter.FollowResultListener(MyFansActivity.getAdapter(activity)), "", "1");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }

    /** I follow (type 1) or unfollow (type 2) uno, as the fans list asks the server, with that listener. */
    private static void fans(Activity activity, SendHttp.ResultListener listener, String uno, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uno", uno);
        // fansUno is the saved current user, uno the user to follow or unfollow, and type 1 or 2
        // picks which.
        params.put("fansUno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("type", type);
        // The request goes to "user.fans" with the given listener, and Net.settle() runs before
        // the caller checks what the listener did.
        SendHttp.SendHttpRequest(activity, "user.fans", params, false, null, listener);
        Net.settle();
    }
}
