/*
 * Robolectric tests that take a logged-in host from the main screen through CreateLiveActivity
 * into the SDK's LiveActivity and then to FinishLiveActivity. They check what the local AppServer
 * and PlatformServer record at each step. Before each test, a back and a front camera are
 * registered and a new user logs in. Screens opened through open are kept so that close can tear
 * them down after the test. Room traffic is sent with EMChatCloud.sendAs, as text or through
 * command. The main looper is then idled, or Net.settle is run, before anything is asserted.
 */
package com.peltera.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.peltera.live.MyApplication;
import com.peltera.live.Net;
import com.peltera.live.R;
import com.peltera.live.fragment.LiveFragment;
import com.seldenex.yeepolive.activity.LiveActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import localserver.AppServer;

/** Going live from the main screen: the create screen, the broadcaster's overlay on the SDK's LiveActivity, the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveFlowTest {
    /**
     * Holds every controller made by open, so that close can pause, stop and destroy it.
     * Activities built directly with Robolectric.buildActivity, such as the MainActivity in
     * create, are not added here.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set from Net.login in logIn. The tests compare the live's uno, the overlay's name and the
     * kick target against it.
     */
    private AppServer.User host;
    /**
     * Set by goLive. The tests read the intents it started and whether it is finishing.
     */
    private LiveActivity liveActivity;

    @Before
    public void logIn() {
        // Registers both a back and a front camera with the shadow, so the app's camera code finds
        // one of each when the live starts and when the overlay's camera button switches between
        // them.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        // Net.login builds each mobile number from a static counter, so every test gets a user the
        // server has not seen before.
        host = Net.login();
    }

    @After
    public void close() {
        // Tears down in the order the screens were opened, with the same pause, stop and destroy
        // sequence for each one.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // Checks that the intent names the expected class before building it. A test that read the
        // wrong started activity fails here, not later with a cast. If nothing was started, the
        // intent is null and getComponent throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the activity to resumed. The settle after it waits until the requests the
        // screen sent on opening have been answered.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        Net.settle();
        return controller.get();
    }

    private CreateLiveActivity create() {
        // Not added to controllers, so close does not destroy this main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create_live).performClick();
        // getNextStartedActivity removes the intent it returns, so a second read of the same
        // activity sees only later starts.
        return open(CreateLiveActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private LiveFragment goLive(CreateLiveActivity create, String title) {
        ((EditText) create.findViewById(R.id.et_live_title)).setText(title);
        // Clicking go-live with the title set starts the registration. open then waits for the
        // requests, so the live is in Net.app.lives by the time goLive returns, unless
        // registration failed.
        create.findViewById(R.id.btn_go_live).performClick();
        liveActivity = open(LiveActivity.class, shadowOf(create).getNextStartedActivity());
        // Returns the fragment that the create screen holds in livefragment. The tests use it as
        // the broadcaster's overlay inside LiveActivity.
        return create.livefragment;
    }

    private static AppServer.Live lastLive() {
        // The newest registration is the last entry in the list. The call throws
        // IndexOutOfBoundsException if no live has been registered.
        return Net.app.lives.get(Net.app.lives.size() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Another member of the room sends a command, with its parameters. */
    private static void command(String chatId, String action, Object... ext) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(action));
        message.setTo(chatId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // ext is read as name/value pairs, so an odd count throws at ext[i + 1]. For example,
        // "liveCount", 5 sets an int attribute, while "userName", "viewer2" sets a String.
        for (int i = 0; i < ext.length; i += 2) {
            if (ext[i + 1] instanceof Integer) {
                message.setAttribute((String) ext[i], (Integer) ext[i + 1]);
            } else {
                message.setAttribute((String) ext[i], (String) ext[i + 1]);
            }
        }
        // Sent from the room admin's id to the room's chatId.
        EMChatCloud.sendAs("Lsroomadmin", message);
        // Runs whatever the room listener posted to the main thread, so the assertions after a
        // command see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTitledLiveIsRegisteredWithItsRoomAndShowsOnTheHotList() {
        CreateLiveActivity create = create();
        // Pressing go-live with no title gives only a toast, and no activity starts.
        create.findViewById(R.id.btn_go_live).performClick();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());

        LiveFragment fragment = goLive(create, "第一场直播");
        AppServer.Live live = lastLive();
        assertEquals("第一场直播", live.liid);
        assertEquals(host.uno, live.uno);
        // The live's url equals the platform's record for that liveId, so the app registered the
        // stream the platform created.
        assertEquals(Net.platform.live(live.liveId).url, live.url);
        assertTrue(live.exclusive.isEmpty());
        // The start button is hidden once registration succeeded. The failed-registration test
        // checks the opposite case.
        assertEquals(View.GONE, fragment.btn_start_live.getVisibility());

        // A fresh main screen loads the hot list. The settle waits for that request before the
        // rows are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Net.settle();
        ListView hot = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.lv_refresh)).getRefreshableView();
        boolean shown = false;
        // Each row is a Map, and the live counts as shown if any row's chatId equals the live's
        // chatId.
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            Object row = hot.getAdapter().getItem(i);
            shown |= row instanceof Map && live.chatId.equals(((Map<?, ?>) row).get("chatId"));
        }
        assertTrue(shown);
    }

    @Test
    public void anExclusiveLiveIsForTheChosenFans() {
        CreateLiveActivity create = create();
        create.findViewById(R.id.tv_exclusive).performClick();
        Intent choose = shadowOf(create).getNextStartedActivity();
        assertEquals(ChooseFansActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser returns its fans as a comma-separated uno list with a trailing comma.
        // "f1,f2," is counted as 2 people, and the trailing empty item is not stored in the live's
        // exclusive set.
        shadowOf(create).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("uno", "f1,f2,"));
        assertEquals("专属直播：已选2人", text(create.getWindow().getDecorView(), R.id.tv_exclusive));

        goLive(create, "专属直播");
        assertEquals(new HashSet<>(java.util.Arrays.asList("f1", "f2")), lastLive().exclusive);
    }

    @Test
    public void theOverlayShowsTheHostTheRoomsChatAndCommandsAndTheViewerCount() {
        LiveFragment fragment = goLive(create(), "聊天直播");
        View root = fragment.getView();
        AppServer.Live live = lastLive();
        // The overlay shows the nick of the user who went live.
        assertEquals(host.nick, text(root, R.id.tv_name));
        // The overlay asks for the viewer count on a timer of the wall clock, first after a second,
        // then every ten; once it has shown it, the timer stops so that the command's count stands.
        live.attendance = 3;
        // waitFor keeps running the looper on the wall clock for up to 30 seconds. The timer fires
        // on the wall clock, so looper time alone would not reach it.
        Net.waitFor(() -> text(root, R.id.tv_watching_num).equals("3"));
        // Stopping the timer here keeps a later poll from overwriting the count of 5 set by the
        // Popularity command.
        fragment.timer.cancel();

        EMMessage hello = EMMessage.createTxtSendMessage("主播好", live.chatId);
        hello.setChatType(EMMessage.ChatType.ChatRoom);
        // The msgType and ChatUserNick attributes make this a viewer's text line. The row shows
        // the nick with a colon, then the content.
        hello.setAttribute("msgType", 0);
        hello.setAttribute("ChatUserNick", "观众甲");
        EMChatCloud.sendAs("Lsviewer1", hello);
        // A kick aimed at a viewer adds a notice line to the chat. Unlike a kick aimed at the
        // host, it does not end the live.
        command(live.chatId, "Kick", "userName", "viewer2", "targetNick", "观众乙");
        ListView chat = (ListView) root.findViewById(R.id.lv_watch_chat);
        // Two rows: the viewer's text first, then the kick notice.
        assertEquals(2, chat.getAdapter().getCount());
        View first = chat.getAdapter().getView(0, null, chat);
        assertEquals("观众甲：主播好", text(first, R.id.tv_chat_name) + text(first, R.id.tv_chat_content));
        assertEquals("观众乙被踢出聊天室", text(chat.getAdapter().getView(1, null, chat), R.id.tv_chat_content));
        // The Popularity command's liveCount replaces the shown viewer count directly.
        command(live.chatId, "Popularity", "liveCount", 5);
        assertEquals("5", text(root, R.id.tv_watching_num));

        // The camera button flips the static MyApplication.nowCamera, so the test compares against
        // the value read before the click.
        boolean camera = MyApplication.nowCamera;
        root.findViewById(R.id.iv_camera).performClick();
        assertEquals(!camera, MyApplication.nowCamera);
        root.findViewById(R.id.iv_share).performClick();
        assertEquals("秀态直播", ShareAction.lastOpened.title);
        root.findViewById(R.id.rl_support_num).performClick();
        // The contribution entry is started from LiveActivity, the activity hosting the overlay
        // fragment.
        assertEquals(GongXianActivity.class.getName(), shadowOf(liveActivity).getNextStartedActivity().getComponent().getClassName());
        // A Contribution command with no parameters hides the contribution entry.
        command(live.chatId, "Contribution");
        assertEquals(View.GONE, root.findViewById(R.id.rl_support_num).getVisibility());
    }

    @Test
    public void aKickAimedAtTheHostEndsTheLive() {
        goLive(create(), "被踢的直播");
        // The userName is the host's bare uno, without the "Ls" prefix of chat ids. That is enough
        // for the overlay to treat the kick as aimed at the host.
        command(lastLive().chatId, "Kick", "userName", host.uno, "targetNick", host.nick);
        assertEquals(host.nick + "被踢出聊天室", ShadowToast.getTextOfLatestToast());
        assertTrue(liveActivity.isFinishing());
        // The finish screen is started with the ended live's liveId as an extra.
        assertEquals(lastLive().liveId, shadowOf(liveActivity).getNextStartedActivity().getStringExtra("liveId"));
    }

    @Test
    public void backEndsTheLiveOnceAndShowsItsSummary() {
        goLive(create(), "结束的直播");
        AppServer.Live live = lastLive();
        // The popularity of 7 and a gift of 30 tied to this liveId are what the summary screen
        // reads back.
        live.popular = 7;
        Net.gift(Net.app.newUser().uno, host.uno, 30).liveId = live.liveId;

        // Both the down and the up event are sent, as a real back press would.
        liveActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        liveActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(liveActivity.isFinishing());
        Intent finish = shadowOf(liveActivity).getNextStartedActivity();
        // Only one activity was started, so the back press ended the live once.
        assertNull(shadowOf(liveActivity).getNextStartedActivity());
        View root = open(FinishLiveActivity.class, finish).getWindow().getDecorView();

        assertEquals("7", text(root, R.id.tv_popular));
        assertEquals("30元", text(root, R.id.tv_income));
        // The live lasted under a minute, so its time shows as 0 minutes.
        assertEquals("0分钟", text(root, R.id.tv_live_time));
        assertNotEquals("", live.endTime);
        // Ending the live reaches the platform's stream record, not only the app server.
        assertEquals(2, Net.platform.live(live.liveId).status);
    }

    @Test
    public void aFailedRegistrationLeavesTheStartButtonToTryAgain() {
        // Replaces the stored uno with one the app server does not know, so the live registration
        // started by go-live fails.
        MyApplication.getSharedPreferences().edit().putString("uno", "no-such-user").commit();
        LiveFragment fragment = goLive(create(), "没登记的直播");
        assertEquals("直播间创建失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fragment.btn_start_live.getVisibility());
        // No live with this title was recorded on the server.
        assertTrue(Net.app.lives.stream().noneMatch(live -> live.liid.equals("没登记的直播")));
    }

    @Test
    public void aKickOnTheChatSdksOwnThreadEndsTheLive() throws Exception {
        goLive(create(), "被踢的直播");
        EMMessage kick = EMMessage.createSendMessage(EMMessage.Type.CMD);
        kick.addBody(new EMCmdMessageBody("Kick"));
        kick.setTo(lastLive().chatId);
        kick.setChatType(EMMessage.ChatType.ChatRoom);
        kick.setAttribute("userName", host.uno);
        kick.setAttribute("targetNick", host.nick);
        // the SDK calls its listeners on its own thread
        Thread sdk = new Thread(() -> EMChatCloud.sendAs("Lsroomadmin", kick));
        sdk.start();
        sdk.join();
        // Runs the work the listener handed to the main thread. The toast and the finish only
        // appear after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.nick + "被踢出聊天室", ShadowToast.getTextOfLatestToast());
        assertTrue(liveActivity.isFinishing());
    }
}
