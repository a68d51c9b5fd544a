/*
 * Tests the home screen's hot, newest, followed and exclusive lists and the hot list's banner
 * against the local AppServer held in Net.app. Each test seeds Net.app with lives, banners or
 * follows, opens MainActivity through open(), switches tabs with tab(), and reads data rows
 * straight from the adapters of the pull-to-refresh lists that list() finds inside the fragments.
 * pull() sends real touch sequences that trigger a reload or a next page. Net.settle() runs after
 * each action that starts requests, so replies are applied before the assertions. Failure cases
 * point the "peltera.server" property at a closed port or at wrong paths, and the callers put the
 * saved value back in finally blocks.
 */
package com.peltera.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.peltera.live.activity.BannerWebActivity;
import com.peltera.live.activity.LiveActivity;
import com.peltera.live.activity.LiveListActivity;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.activity.SoldierHereActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;

import localserver.AppServer;

/** The home screen's four lists and its banner, through MainActivity and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    /**
     * Kept so tearDown can pause, stop and destroy the activity; it is assigned only by open(),
     * which every test here calls.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Net.app outlives each test, so lives and banners from earlier tests are cleared before
        // seeding.
        Net.app.lives.clear();
        Net.app.banners.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the requests started while the activity was set up finish, so the first pages are
        // loaded before the activity is returned.
        Net.settle();
        return controller.get();
    }

    private static void live(String uno, String title, int popular) {
        // goLive returns the server's record for the new live; the hot-list test expects higher
        // popular values to be listed first.
        Net.app.goLive(uno, title).popular = popular;
    }

    private static MainActivity tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        Net.settle();
        return main;
    }

    /** The pull-to-refresh list of the tab shown. */
    private static PullToRefreshBase<? extends AbsListView> list(MainActivity main, Class<? extends Fragment> type) {
        // Looks through the fragments currently attached for one of the given type and returns the
        // first of the three list ids found in its view, since the tabs use different ids.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                View root = fragment.getView();
                for (int id : new int[]{R.id.lv_refresh, R.id.hot_reflash, R.id.lv_attention}) {
                    if (root.findViewById(id) != null) {
                        return (PullToRefreshBase<? extends AbsListView>) root.findViewById(id);
                    }
                }
            }
        }
        // Reached when no attached fragment has the type, for example one whose tab was never
        // opened.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int headers(AbsListView view) {
        // Only a ListView has header views; any other AbsListView counts zero.
        return view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
    }

    private static int rows(PullToRefreshBase<? extends AbsListView> list) {
        AbsListView view = list.getRefreshableView();
        int footers = view instanceof ListView ? ((ListView) view).getFooterViewsCount() : 0;
        // Counts data rows only: the hot list has two headers and no footers, so an adapter count
        // of 12 gives 10.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount() - headers(view) - footers;
    }

    private static View row(PullToRefreshBase<? extends AbsListView> list, int row) {
        AbsListView view = list.getRefreshableView();
        // Data row indexes are shifted past the headers, so data row 0 of the hot list is adapter
        // position 2.
        return view.getAdapter().getView(row + headers(view), null, view);
    }

    private static String text(PullToRefreshBase<? extends AbsListView> list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    private static boolean badge(PullToRefreshBase<? extends AbsListView> list, int row) {
        // True when the row's img_um view is visible; the hot test expects this only for the live
        // whose isa is "v".
        return row(list, row).findViewById(R.id.img_um).getVisibility() == View.VISIBLE;
    }

    /** Drags the list down from its top or up from its end, as a finger does, and lets go. */
    private static void pull(PullToRefreshBase<? extends AbsListView> list, boolean down) {
        AbsListView view = list.getRefreshableView();
        // Puts the list at the edge that the pull starts from; pulling up on a hot list of ten
        // selects position 2 + 10 - 1 = 11, its last data row.
        view.setSelection(down ? 0 : headers(view) + rows(list) - 1);
        // Runs the layout passes queued by setSelection before any touch arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sixty moves of 10 pixels drag the finger 600 pixels from the list's middle, down or up
        // as asked.
        for (int step = 1; step <= 60; step++) {
            y += down ? 10 : -10;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        // The release starts a reload or a page request, which must finish before the caller
        // checks rows.
        Net.settle();
    }

    @Test
    public void hotListPagesReloadsWithTheBannerAndOpensALive() {
        // Eleven lives, h0 to h10, with popular 0 to 10; the first page holds ten, so h0 is pushed
        // to page two.
        for (int i = 0; i <= 10; i++) {
            live("h" + i, "直播" + i, i);
        }
        // Index 10 is h10, the most popular live and the top row, so only the top row should show
        // the badge.
        Net.app.lives.get(10).isa = "v";
        Net.app.addBanner("", "hot", "");
        PullToRefreshBase<? extends AbsListView> hot = list(open(), HotFragment.class);
        assertEquals(10, rows(hot));
        assertEquals("直播10", text(hot, 0, R.id.tv_title));
        assertEquals("直播中", text(hot, 0, R.id.tv_time));
        assertTrue(badge(hot, 0));
        assertFalse(badge(hot, 1));
        ListView lv = (ListView) hot.getRefreshableView();
        // Two headers; the banner is read from adapter position 1 further down.
        assertEquals(2, lv.getHeaderViewsCount());

        // Pulling up loads page two and appends its single live: 11 rows, with h0 last.
        pull(hot, false);
        assertEquals(11, rows(hot));
        assertEquals("直播0", text(hot, 10, R.id.tv_title));
        // A third page has nothing left, so the test expects the last-page toast and a reset
        // spinner.
        pull(hot, false);
        assertEquals("已到最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(PullToRefreshBase.State.RESET, hot.getState());

        live("h11", "新直播", 100);
        Net.app.addBanner("", "index", "");
        // Pulling down reloads page one from scratch: back to ten rows with the new top-popular
        // live first, and the banner now holds both the "hot" and the "index" banner.
        pull(hot, true);
        assertEquals(10, rows(hot));
        assertEquals("新直播", text(hot, 0, R.id.tv_title));
        // The banner's first child is its ViewPager, whose page count matches the banners on the
        // server.
        assertEquals(2, ((ViewPager) ((ConvenientBanner) lv.getAdapter().getView(1, null, lv)).getChildAt(0))
                .getAdapter().getCount());

        // Adding the header count clicks the first data row, the newest live.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新直播", ((Map<?, ?>) intent.getSerializableExtra("item")).get("liid"));
        // The default of -1 would show up if the extra were missing.
        assertEquals(0, intent.getIntExtra("roomState", -1));
    }

    @Test
    public void bannerTapsActByTheirType() {
        live("b1", "直播", 0);
        // One banner per pager page, in this order: the first three are expected to select tabs,
        // the last three to open screens.
        String[] types = {"index", "attention", "hot", "live", "show_sane", "photonetgo"};
        for (String type : types) {
            // Each image is an app drawable URI, which the show_sane banner must pass on as
            // photoMain; each link URL ends with its type.
            Net.app.addBanner("drawable://" + R.drawable.default_head, type, "http://127.0.0.1/" + type);
        }
        MainActivity main = open();
        ListView lv = (ListView) list(main, HotFragment.class).getRefreshableView();
        ViewPager pager = (ViewPager) ((ConvenientBanner) lv.getAdapter().getView(1, null, lv)).getChildAt(0);
        int[] tabs = {R.id.tv_tab_newest, R.id.tv_tab_attention, R.id.tv_tab_hot};
        Class<?>[] screens = {LiveListActivity.class, SoldierHereActivity.class, BannerWebActivity.class};
        for (int page = 0; page < types.length; page++) {
            // Goes back to the hot tab each round, because the previous tap may have switched
            // tabs.
            tab(main, R.id.tv_tab_hot);
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The page on screen is the child whose left edge equals the pager's scroll
                // offset; only that child is clicked.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(i).performClick();
                }
            }
            // Pages 0, 1 and 2 must select the newest, followed and hot tabs in turn; pages 3 to 5
            // must open screens[page - 3].
            if (page < 3) {
                assertTrue(types[page], main.findViewById(tabs[page]).isSelected());
            } else {
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(screens[page - 3].getName(), intent.getComponent().getClassName());
                if (page == 4) {
                    assertEquals("drawable://" + R.drawable.default_head, intent.getStringExtra("photoMain"));
                } else if (page == 5) {
                    assertEquals("http://127.0.0.1/photonetgo", intent.getStringExtra("url"));
                }
            }
        }
    }

    @Test
    public void newestFollowedAndExclusiveTabsShowTheirLives() {
        AppServer.User me = Net.login();
        live("a1", "公开", 0);
        live("a2", "关注的", 0);
        // Only the logged-in user is on a3's exclusive list.
        Net.app.goLive("a3", "专属").exclusive.add(me.uno);
        // The user follows a2 alone.
        Net.app.follows.computeIfAbsent(me.uno, k -> new HashSet<>()).add("a2");
        MainActivity main = open();

        PullToRefreshBase<? extends AbsListView> newest = list(tab(main, R.id.tv_tab_newest), NewestFragment.class);
        assertEquals(2, rows(newest));
        // Newest lists both public lives, latest first, and leaves out the exclusive a3.
        assertEquals("关注的", text(newest, 0, R.id.tv_title));
        assertEquals("公开", text(newest, 1, R.id.tv_title));
        PullToRefreshBase<? extends AbsListView> followed = list(tab(main, R.id.tv_tab_attention), AttentionFragment.class);
        assertEquals(1, rows(followed));
        assertEquals("关注的", text(followed, 0, R.id.tv_title));
        PullToRefreshBase<? extends AbsListView> exclusive = list(tab(main, R.id.tv_tab_exclusive), ExclusiveFragment.class);
        assertEquals(1, rows(exclusive));
        assertEquals("专属", text(exclusive, 0, R.id.tv_title));
    }

    @Test
    public void tabsPageUntilTheLastAndStopTheSpinnerOnAnEmptyPage() {
        // 21 lives with a page size of ten, latest first, so n20 tops page one and n10 tops page
        // two.
        for (int i = 0; i < 21; i++) {
            live("n" + i, "最新" + i, 0);
        }
        MainActivity main = tab(open(), R.id.tv_tab_newest);
        PullToRefreshBase<? extends AbsListView> newest = list(main, NewestFragment.class);
        assertEquals(10, rows(newest));
        assertEquals("最新20", text(newest, 0, R.id.tv_title));
        pull(newest, false);
        assertEquals(20, rows(newest));
        assertEquals("最新10", text(newest, 10, R.id.tv_title));

        for (int i = 0; i < 21; i++) {
            // Ending every live leaves the third page empty: the rows stay at 20 and the spinner
            // resets, and the next pull shows the toast for reaching the bottom.
            Net.app.lives.get(i).endTime = String.valueOf(System.currentTimeMillis());
        }
        pull(newest, false);
        assertEquals(20, rows(newest));
        assertEquals(PullToRefreshBase.State.RESET, newest.getState());
        pull(newest, false);
        assertEquals("嗨~别拉了，都已经见底了", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pulls the list up while the server is closed, answers with an error reply or answers with a
     * page that is no JSON, one pull for each; then once more, when it answers again.
     */
    private static void pullUpThrough(PullToRefreshBase<? extends AbsListView> list, String... replies) throws IOException {
        // Saved because each answer() overwrites the property.
        String server = System.getProperty("peltera.server");
        try {
            for (String reply : replies) {
                answer(reply);
                pull(list, false);
            }
        } finally {
            // Restored before the final pull, which must then succeed and load the page that
            // failed.
            System.setProperty("peltera.server", server);
        }
        pull(list, false);
    }

    private static void answer(String reply) throws IOException {
        // Binds a free port and closes it when the try ends, so a "closed" reply aims at a port
        // with no listener; "error" uses the /api/manage/none path and any other reply uses /none.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("peltera.server", reply.equals("closed") ? "http://127.0.0.1:" + closed.getLocalPort() + "/api"
                    : Net.platform.url() + (reply.equals("error") ? "/api/manage/none" : "/none"));
        }
    }

    @Test
    public void hotListOutlivesFailedRepliesAndShortPages() throws Exception {
        for (int i = 0; i < 3; i++) {
            live("s" + i, "直播" + i, 0);
        }
        String server = System.getProperty("peltera.server");
        // The first page fails, so the hot list starts empty; a pull down afterwards recovers a
        // short page of three.
        answer("error");
        PullToRefreshBase<? extends AbsListView> hot;
        try {
            hot = list(open(), HotFragment.class);
        } finally {
            System.setProperty("peltera.server", server);
        }
        assertEquals(0, rows(hot));
        pull(hot, true);
        assertEquals(3, rows(hot));
        for (int i = 3; i < 11; i++) {
            live("s" + i, "直播" + i, 0);
        }
        // With eleven lives a reload gives ten rows; a pull up through the closed port shows the
        // network-error toast, and the retry then brings the 11th row.
        pull(hot, true);
        assertEquals(10, rows(hot));
        pullUpThrough(hot, "closed");
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rows(hot));
    }

    @Test
    public void aPullUpThatFailsIsAskedForAgain() throws Exception {
        AppServer.User me = Net.login();
        for (int i = 0; i < 11; i++) {
            live("o" + i, "公开" + i, 0);
            // Eleven lives of each kind, all followed or exclusive to the user, so every tab has a
            // one-row second page.
            Net.app.goLive("e" + i, "专属" + i).exclusive.add(me.uno);
            Net.app.follows.computeIfAbsent(me.uno, k -> new HashSet<>()).add("o" + i);
        }
        MainActivity main = open();
        int[] tabs = {R.id.tv_tab_newest, R.id.tv_tab_attention, R.id.tv_tab_exclusive};
        Class<?>[] types = {NewestFragment.class, AttentionFragment.class, ExclusiveFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // The cast is needed because types is a Class<?> array.
            PullToRefreshBase<? extends AbsListView> tab = list(tab(main, tabs[i]), (Class<? extends Fragment>) types[i]);
            assertEquals(10, rows(tab));
            // The newest tab also gets a reply that is no JSON; after the failed pulls, the retry
            // must still add the 11th row.
            pullUpThrough(tab, i == 0 ? new String[]{"error", "page"} : new String[]{"error"});
            assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
            assertEquals(11, rows(tab));
        }
    }

    @Test
    public void failedRepliesAreShown() throws Exception {
        MainActivity main = open();
        tab(main, R.id.tv_tab_attention);
        // Opening the followed tab in this test, which logs no one in, is expected to show the
        // data-failure toast.
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());

        String server = System.getProperty("peltera.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            // The free port is closed at once, so requests to it are refused.
            System.setProperty("peltera.server", "http://127.0.0.1:" + closed.getLocalPort() + "/api");
        }
        try {
            // The activity is rebuilt so its first requests go to the closed port; tearDown later
            // destroys this second activity.
            controller.pause().stop().destroy();
            open();
            assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("peltera.server", server);
        }
    }
}
