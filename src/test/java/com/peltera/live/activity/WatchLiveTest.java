/*
 * Drives the live-watching flow end to end under Robolectric. goLive has the host stream through
 * YeepoLive and ties the resulting platform ids to a live on the local AppServer. watch then logs
 * a viewer in, opens MainActivity and follows the chain of started intents into WatchLiveActivity,
 * which it keeps in room. Each test clicks views in room or in the latest dialog, then checks both
 * the screen and what Net.app recorded, such as attendance, follows, reports, balance, income and
 * likes. Every activity built through start is kept in controllers so tearDown can pause, stop and
 * destroy it.
 */
package com.peltera.live.activity;

import static com.peltera.live.Net.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMMessage;
import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.seldenex.yeepolive.activity.WatchLiveActivity;
import com.seldenex.yeepolive.bean.LiveDataBean;
import com.seldenex.yeepolive.listener.OnLiveListener;
import com.seldenex.yeepolive.utils.YeepoLive;
import com.seldenex.yeepolive.utils.YeepoLiveConfig;

import localserver.AppServer;
import localserver.WatchMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Watching a live: a home row opens it, and the overlay's chat, gifts, follow, likes and end. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {
    /**
     * Holds the controllers of activities built through start, in start order. tearDown walks all
     * of them, so a test that destroys one itself removes it from here first to avoid a second
     * destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private AppServer.User host;
    private AppServer.Live live;
    /**
     * Holds the live id that the streaming SDK reported in onLiveCreateSuccess. It also forms the
     * chat room id and is the id passed to Net.platform.endLive.
     */
    private String platformLive;
    /**
     * Holds the WatchLiveActivity opened by the latest watch call; text(int) and chat() read from
     * it.
     */
    private WatchLiveActivity room;

    @Before
    public void setUp() {
        // Net.app is reached statically, so lives and gift records are cleared to keep each test's
        // assertions to its own data.
        Net.app.lives.clear();
        Net.app.giftRecords.clear();
        YeepoLiveConfig.init(RuntimeEnvironment.getApplication());
        // Registers one camera at index 0 with ShadowCamera so the streaming screen's camera
        // lookups find an entry.
        Camera.CameraInfo camera = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, camera);
        // goLive later passes this account and password to YeepoLive.toLive, and the user logged
        // in here becomes host.
        Net.platform.addAccount("host", "secret", 0);
        host = Net.login();
        host.nick = "主播";
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent really targets the expected class before building it, so a wrong
        // navigation fails here. setup() then runs create through resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The host goes live through the streaming SDK, and the live is registered with its chat room. */
    private void goLive() {
        // The listener writes its results into these references, which later code reads. pushing
        // starts false, so waitFor below blocks until onLiveConnectSuccess sets it.
        AtomicReference<LiveDataBean> created = new AtomicReference<>();
        AtomicReference<Boolean> pushing = new AtomicReference<>(false);
        Activity caller = Robolectric.setupActivity(Activity.class);
        YeepoLive.toLive(caller, "host", "secret", "key", "我的直播", "", false, null, false, new OnLiveListener() {
            public void onLiveConnectFailed(Activity activity, String errMsg) {
            }

            public void onLiveConnectSuccess(Activity activity) {
                pushing.set(true);
            }

            public void onLiveCreateFailed(Activity activity, String errMsg, Exception e) {
            }

            public void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean) {
                created.set(liveDataBean);
            }
        });
        // toLive only starts LiveActivity from caller, so the test builds it from that started
        // intent and then waits for the connect callback.
        start(com.seldenex.yeepolive.activity.LiveActivity.class, shadowOf(caller).getNextStartedActivity());
        waitFor(() -> pushing.get());
        // Reading created after the connect wait relies on onLiveCreateSuccess having fired before
        // onLiveConnectSuccess.
        platformLive = created.get().getLive_id();
        live = Net.app.goLive(host.uno, "我的直播");
        live.liveId = platformLive;
        live.url = created.get().getUrl();
        // The chat room id is "room" followed by the platform live id; for example, live id 42
        // gives room42.
        live.chatId = "room" + platformLive;
    }

    /** A viewer with that balance logs in and opens the host's live from the Hot list. */
    private AppServer.User watch(int balance) {
        return watch(Net.login(), balance, false);
    }

    /** The viewer opens the live from the Hot list (through LiveActivity) or from the Newest grid. */
    private AppServer.User watch(AppServer.User viewer, int balance, boolean newest) {
        // The balance is set on the server's user record before any screen loads it, so the gift
        // panel later shows this amount.
        viewer.balance = balance;
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets the home screen's list requests answer before any row is clicked.
        Net.settle();
        Activity from = main;
        if (newest) {
            // On the Newest tab, the first grid item opens WatchLiveActivity straight from
            // MainActivity, so from stays main.
            main.findViewById(R.id.tv_tab_newest).performClick();
            Net.settle();
            ((PullToRefreshGridView) main.findViewById(R.id.hot_reflash)).getRefreshableView().performItemClick(null, 0, 0);
        } else {
            ListView hot = ((PullToRefreshListView) main.findViewById(R.id.lv_refresh)).getRefreshableView();
            // The position skips the list's header views, so the click lands on the first data
            // row.
            hot.performItemClick(null, hot.getHeaderViewsCount(), 0);
            // A Hot row goes through LiveActivity, which must finish itself; the room is then
            // built from the intent it started.
            from = start(LiveActivity.class, shadowOf(main).getNextStartedActivity());
            assertTrue(from.isFinishing());
        }
        room = start(WatchLiveActivity.class, shadowOf(from).getNextStartedActivity());
        Net.settle();
        return viewer;
    }

    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in the row or dialog view, or of the view itself (id 0). */
    private static String text(View view, int id) {
        // Id 0 means the view passed in is already the TextView, as in the dialog checks that pass
        // views found by id.
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }

    private ListView chat() {
        return (ListView) room.findViewById(R.id.lv_watch_chat);
    }

    @Test
    public void aHotRowOpensTheLiveWithItsHostAndRoom() {
        goLive();
        AppServer.User viewer = watch(0);

        // The SDK's progress layout turning GONE is taken to mean the room has finished loading.
        waitFor(() -> room.findViewById(com.seldenex.yeepolive.R.id.progress_bar_layout).getVisibility() == View.GONE);
        assertEquals("主播", text(R.id.tv_name));
        assertEquals("关注", text(R.id.btn_attention));
        // Opening the room counts this viewer on the server; the value is 1 because this viewer is
        // the only one.
        assertEquals(1, live.attendance);
        waitFor(() -> text(R.id.tv_watching_num).equals("1人在观看"));

        // Tapping the support counter starts GongXianActivity with the host's uno. Only the intent
        // is checked; the activity is not built.
        room.findViewById(R.id.rl_support_num).performClick();
        Intent contributions = shadowOf(room).getNextStartedActivity();
        assertEquals(GongXianActivity.class.getName(), contributions.getComponent().getClassName());
        assertEquals(host.uno, contributions.getStringExtra("uno"));

        room.findViewById(R.id.btn_exit_watch_live).performClick();
        assertTrue(room.isFinishing());
        // The room's controller is the last one in the list. It is removed and destroyed here, so
        // leaving is reported and tearDown does not destroy it again.
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        Net.settle();
        assertEquals(0, live.attendance);
    }

    @Test
    public void theHostsCardShowsTheFollowAndReportsTheHost() {
        goLive();
        AppServer.User viewer = Net.login();
        // The follow is stored on the server before the room opens, so the room's button starts
        // out as followed.
        Net.app.follows.computeIfAbsent(viewer.uno, uno -> new HashSet<>()).add(host.uno);
        watch(viewer, 0, false);
        assertEquals("已关注", text(R.id.btn_attention));
        // With the host already followed, tapping the room's button opens the host card dialog.
        room.findViewById(R.id.btn_attention).performClick();
        Net.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("主播", text(card.findViewById(R.id.tv_name), 0));
        assertEquals("我的直播", text(card.findViewById(R.id.tv_live_describe), 0));
        // The fans count is 1, from the single follow set up above.
        assertEquals("1", text(card.findViewById(R.id.tv_fans_num), 0));
        TextView follow = (TextView) card.findViewById(R.id.btn_attention);
        assertEquals("已关注", follow.getText().toString());

        // Each tap on the card's button toggles the follow on the server and updates both the card
        // and the room's button, so two taps return to followed.
        follow.performClick();
        Net.settle();
        assertEquals("关注", follow.getText().toString());
        assertEquals("关注", text(R.id.btn_attention));
        assertFalse(Net.app.follows.get(viewer.uno).contains(host.uno));
        follow.performClick();
        Net.settle();
        assertEquals("已关注", text(R.id.btn_attention));
        assertTrue(Net.app.follows.get(viewer.uno).contains(host.uno));

        card.findViewById(R.id.ib_report).performClick();
        Net.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The newest report must name this viewer as reporter and the host as reported; joining
        // them with ">" checks both in one assertion.
        WatchMethods.Report report = Net.app.watch.reports.get(Net.app.watch.reports.size() - 1);
        assertEquals(viewer.uno + ">" + host.uno, report.reportUno + ">" + report.uno);
    }

    @Test
    public void failedRepliesLeaveTheRoomAsItWas() {
        goLive();
        // the server knows neither, so the balance (user.account.get) and the host's card (user.info) fail
        live.uno = "no-such-host";
        AppServer.User viewer = Net.login();
        MyApplication.getSharedPreferences().edit().putString("uno", "no-such-viewer").commit();
        watch(viewer, 0, false);
        room.findViewById(R.id.btn_attention).performClick();
        Net.settle();
        room.findViewById(R.id.btn_attention).performClick();
        Net.settle();
        // The pass condition is that no dialog appears after two taps on the follow button.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLiveThatHasEndedClosesTheRoomAndIsEnded() {
        goLive();
        // The platform live ends before anyone watches, so the room meets an already ended live
        // when it opens.
        Net.platform.endLive(platformLive);
        watch(0);
        // Advancing the main looper clock by five seconds lets the room's posted work run before
        // the test waits for the ended-live toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> "直播已结束，退出直播间！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(room.isFinishing());
        Net.settle();
        // Net.settle lets the room's end report reach the server, after which endTime must be
        // filled.
        assertFalse(live.endTime.isEmpty());
    }

    @Test
    public void aLiveEndedWhileWatchedClosesTheRoom() {
        goLive();
        watch(0);
        // Here the room runs for five simulated seconds first, and then the live ends while it is
        // being watched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Net.platform.endLive(platformLive);
        waitFor(() -> "直播已结束，退出直播间！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(room.isFinishing());
    }

    @Test
    public void chatShowsTheRoomAndSendsTheTypedText() {
        goLive();
        AppServer.User viewer = watch(0);
        // The host joins the room under its Ls-prefixed id and sends a room text carrying the
        // attributes the chat rows read: type, nick and sender id.
        EMChatCloud.joinAs("Ls" + host.uno, live.chatId);
        EMMessage hello = EMMessage.createTxtSendMessage("大家好", live.chatId);
        hello.setChatType(EMMessage.ChatType.ChatRoom);
        hello.setAttribute("msgType", 0);
        hello.setAttribute("ChatUserNick", "主播");
        hello.setAttribute("ChatUserId", "Ls" + host.uno);
        EMChatCloud.sendAs("Ls" + host.uno, hello);
        // This image message goes to the viewer, not the room. The count of 1 below shows that
        // only the room text is listed.
        EMChatCloud.sendAs("Ls" + host.uno, EMMessage.createImageSendMessage("/tmp/a.png", false, "Ls" + viewer.uno));
        // Idling the main looper delivers the received messages to the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chat().getAdapter().getCount());
        assertEquals("大家好", text(chat().getAdapter().getView(0, null, chat()), R.id.tv_chat_content));

        View send = room.findViewById(R.id.btn_send_text);
        // The send button shows only while the input holds text, and the gift icon is hidden while
        // it does.
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) room.findViewById(R.id.et_chat)).setText("主播好");
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.iv_gift).getVisibility());
        send.performClick();
        // Sending clears the input, hides the button again and appends the viewer's own text as
        // row 1.
        assertEquals("", text(R.id.et_chat));
        assertEquals(View.GONE, send.getVisibility());
        assertEquals(2, chat().getAdapter().getCount());
        assertEquals("主播好", text(chat().getAdapter().getView(1, null, chat()), R.id.tv_chat_content));
    }

    private GridView giftPanel() {
        // Opens the gift dialog, which is then taken to be the latest dialog.
        room.findViewById(R.id.iv_gift).performClick();
        Net.settle();
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_gift);
    }

    private static void choose(GridView gifts, int position) {
        // Passes the item's own view, so the click handler sees the chosen cell.
        gifts.performItemClick(gifts.getAdapter().getView(position, null, gifts), position, 0);
    }

    @Test
    public void aGiftIsPaidFromTheBalanceAndRefusedWhenItIsTooLow() {
        goLive();
        // Starting at 6, gift 1 leaves 6 - 5 = 1, with host income and live popularity each rising
        // by 5. The first gift therefore passes and a second one is refused.
        AppServer.User viewer = watch(6);
        GridView gifts = giftPanel();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals(4, gifts.getAdapter().getCount());
        assertEquals("6元", text(panel.findViewById(R.id.tv_money_num), 0));
        panel.findViewById(R.id.btn_send_gift).performClick();
        // Sending with no gift chosen only shows a toast; nothing is charged.
        assertEquals("还没选择礼物", ShadowToast.getTextOfLatestToast());

        choose(gifts, 1);
        panel.findViewById(R.id.btn_send_gift).performClick();
        Net.settle();
        assertFalse(panel.isShowing());
        assertEquals(1, viewer.balance);
        assertEquals(5, host.income);
        assertEquals(5, live.popular);
        assertEquals("送出了啤酒", text(chat().getAdapter().getView(0, null, chat()), R.id.tv_chat_content));

        gifts = giftPanel();
        panel = ShadowDialog.getLatestDialog();
        assertEquals("1元", text(panel.findViewById(R.id.tv_money_num), 0));
        choose(gifts, 1);
        panel.findViewById(R.id.btn_send_gift).performClick();
        // With the panel showing 1 yuan, the same gift is refused at once; no Net.settle is needed
        // before the toast is read.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        // The server balance is zeroed while the panel still shows 1 yuan. Gift 0 is then answered
        // after Net.settle with an insufficient-balance toast, and host income stays 5.
        viewer.balance = 0;
        choose(gifts, 0);
        panel.findViewById(R.id.btn_send_gift).performClick();
        Net.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("余额不足"));
        assertEquals(5, host.income);

        // The recharge button starts ChongZhiActivity; only the intent's target is checked.
        panel.findViewById(R.id.btn_recharge).performClick();
        assertEquals(ChongZhiActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeAddsAHeartAndCountsOnTheServer() {
        goLive();
        // This viewer enters from the Newest grid instead of the Hot list.
        watch(Net.login(), 0, true);
        ViewGroup hearts = (ViewGroup) room.findViewById(R.id.periscope);
        room.findViewById(R.id.rl_addheart).performClick();
        // One heart view is added to the periscope layout at once, while the server's like count
        // is only checked after Net.settle.
        assertEquals(1, hearts.getChildCount());
        Net.settle();
        assertEquals(1, live.likes);
    }
}
