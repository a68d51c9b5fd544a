/*
 * Runs as a single Robolectric test, either from main through JUnitCore or from a test runner, and
 * turns each line of standard input into an action on the topmost screen. The stack of Screen
 * records stands in for the activity back stack: start pushes and resumes, close pops, destroys
 * and passes the result back, and follow calls them until nothing starts or finishes. After every
 * command, follow runs, newly shown toasts are printed, and the prompt names the top activity.
 * Time moves through pass, which advances the wall clock and the main looper together.
 */
package com.peltera.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.peltera.live.utils.Common;

import localserver.AppServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The start: boots the app in Robolectric through the manifest's launcher, with the server
 * replacements on loopback, and reads commands from standard input (see README, "Start"). It plays
 * the phone (windows, touches, cameras, surfaces, other apps) and the other side (other users'
 * phones, the chat cloud, the servers' operators).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {
    /** A screen on the stack, with the one that asked for its result (requestCode >= 0). */
    private static final class Screen {
        /**
         * Null for a pending intent meant for another app, which is kept only for its caller and
         * intent.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * Null for the launcher screen and for screens opened with the open command.
         */
        final Activity caller;
        final Intent intent;
        /**
         * Below zero when nothing waits for a result; close hands a result back only when this is
         * zero or more.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Open screens with the top at the head, as push and peek use it. When the last one closes,
     * the process exits.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /**
     * Surface views that currently have a surface, so each gets surfaceCreated once and
     * surfaceDestroyed once when it stops being shown.
     */
    private final Set<SurfaceView> surfaced = new HashSet<>();
    /** An intent for another app that waits for its answer (pick). */
    private Screen asked;
    /** The phone's network while the chat connection is lost with it. */
    private NetworkInfo network;
    /**
     * Numbers the picture files across the session: screen-1.png, screen-2.png and so on.
     */
    private int shots;
    /**
     * How many of the app's shown toasts have already been printed; after each command only those
     * past this index are printed.
     */
    private int toasts;

    public static void main(String[] args) {
        // The exit code is 0 only when the run test passed; otherwise each failure's stack trace
        // is printed first.
        org.junit.runner.Result result = JUnitCore.runClasses(AppConsole.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("app server: " + Net.app.url() + ", streaming platform: " + Net.platform.url());
        // Each frame draws the windows, as on a phone, so that view animations (the chat's refresh spinner) end.
        ShadowView.setUseRealDrawTraversals(true);
        // Registers one back and one front camera, keyed by their facing constants, so the app's
        // camera code finds both.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, with -1 because nothing waits for its result.
        start(null, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), -1);
        // Lets the first screen lay out, start whatever it starts, and get its surfaces before the
        // first prompt.
        follow();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        System.out.println("> commands: show, tap ID [N], type ID TEXT, row ID N, pull ID down|up, hold ID MS, back, wait MS,"
                + " pick FILE, open CLASS KEY=VALUE..., say FROM TO TEXT, cmd FROM TO NAME KEY=VALUE...,"
                + " send FROM TO image|file PATH, chat lost CODE, chat back, banner IMAGE TYPE LINK, account STATUS, quit");
        // Reading stops at the end of input or at the quit line; both then stop the two servers.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] words = line.trim().split(" +");
            // Any runtime error, such as a missing word, a bad number, an unknown view or a pick
            // with nothing asked, prints as an error and the loop goes on.
            try {
                // Every command acts on the top screen of the stack.
                Activity activity = stack.peek().controller.get();
                switch (words[0]) {
                    case "show":
                        show(activity);
                        break;
                    case "tap":
                        // With an index N, the Nth matching view is tapped, counted within the
                        // topmost window that has that many; the default is the first.
                        find(activity, words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1).performClick();
                        break;
                    case "type":
                        ((EditText) find(activity, words[1], 1)).setText(rest(line, 2));
                        break;
                    case "row":
                        row(find(activity, words[1], 1), Integer.parseInt(words[2]));
                        break;
                    case "pull":
                        pull(find(activity, words[1], 1), words[2].equals("down"));
                        break;
                    case "hold":
                        View button = find(activity, words[1], 1);
                        // The finger goes down at the button's centre and stays there for MS
                        // milliseconds before it lifts.
                        finger(button, button.getHeight() / 2f, button.getHeight() / 2f, Long.parseLong(words[2]));
                        break;
                    case "back":
                        back(activity);
                        break;
                    case "wait":
                        pass(Long.parseLong(words[1]));
                        break;
                    case "pick":
                        // Answers the pending request with RESULT_OK and a file URI for the path.
                        // asked is cleared afterwards, so a second pick without a new request is
                        // an error.
                        Intent picture = new Intent().setData(Uri.fromFile(new File(rest(line, 1)).getAbsoluteFile()));
                        shadowOf(asked.caller).receiveResult(asked.intent, Activity.RESULT_OK, picture);
                        asked = null;
                        break;
                    case "open":
                        // Starts an activity by class name. Each KEY=VALUE becomes a string extra,
                        // split at the first '=' only, so a value may contain '='.
                        Intent intent = new Intent().setClassName(activity, words[1]);
                        for (int i = 2; i < words.length; i++) {
                            intent.putExtra(words[i].split("=", 2)[0], words[i].split("=", 2)[1]);
                        }
                        start(null, intent, -1);
                        break;
                    case "say":
                        sendAs(words[1], EMMessage.createTxtSendMessage(rest(line, 3), chatId(words[2])));
                        break;
                    case "cmd":
                        EMMessage command = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        // The command's action name is words[3], and the words after it become
                        // string attributes.
                        command.addBody(new EMCmdMessageBody(words[3]));
                        to(command, chatId(words[2]));
                        for (int i = 4; i < words.length; i++) {
                            command.setAttribute(words[i].split("=", 2)[0], words[i].split("=", 2)[1]);
                        }
                        // Sent as FROM's chat name directly, without the nick and picture
                        // attributes that sendAs adds.
                        EMChatCloud.sendAs(Common.getEaseIdFromUno(words[1]), command);
                        break;
                    case "send":
                        // Images use the image factory. Files get a FILE message whose body and
                        // recipient are set by hand below.
                        EMMessage message = words[3].equals("image")
                                ? EMMessage.createImageSendMessage(rest(line, 4), false, chatId(words[2]))
                                : EMMessage.createSendMessage(EMMessage.Type.FILE);
                        if (words[3].equals("file")) {
                            message.addBody(new EMNormalFileMessageBody(new File(rest(line, 4))));
                            message.setTo(chatId(words[2]));
                        }
                        sendAs(words[1], message);
                        break;
                    case "chat":
                        chat(activity, words);
                        break;
                    case "banner":
                        // The link is optional and defaults to an empty string.
                        Net.app.addBanner(words[1], words[2], words.length > 3 ? words[3] : "");
                        break;
                    case "account":
                        Net.platform.setStatus("peltera", Integer.parseInt(words[1])); // the app's account (strings_golive.xml)
                        break;
                    default:
                        System.out.println("unknown command");
                }
                // Runs after every command, unknown ones included, so the app settles before the
                // output is read.
                follow();
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                // The toast's text is read from the shadow's private field by reflection.
                System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
            }
            System.out.println("> " + stack.peek().controller.get().getClass().getSimpleName());
        }
        Net.app.stop();
        Net.platform.stop();
    }

    /** The words of the line after the first n. */
    private static String rest(String line, int n) {
        // Splitting into at most n+1 pieces keeps the last piece whole. For example, "type et hi
        // there" with n=2 gives "hi  there"; a line with n words or fewer gives "".
        String[] words = line.trim().split(" +", n + 1);
        return words.length > n ? words[n] : "";
    }

    /** Opens the screen the intent names, or prints an intent for another app (to be answered by pick). */
    private void start(Activity caller, Intent intent, int requestCode) {
        // Resolved against the app's own package manager; null when nothing in the app handles the
        // intent.
        ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        Class<? extends Activity> type = null;
        try {
            // A resolved class that can't be loaded here is treated like an intent for another
            // app.
            type = component == null ? null : Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // another app's screen
        }
        if (type == null) {
            System.out.println("  intent for another app: " + intent);
            // Only an intent started for a result becomes the pending ask; a plain one leaves any
            // earlier ask in place.
            asked = requestCode >= 0 ? new Screen(null, caller, intent, requestCode) : asked;
            return;
        }
        if (!stack.isEmpty()) {
            // The covered screen is paused and stopped, as when a new activity opens over it.
            stack.peek().controller.pause().stop();
        }
        // setup() takes the new activity through create, start and resume and makes it visible
        // before it becomes the top.
        stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, intent, requestCode));
    }

    /**
     * Runs the app until it settles: opens what it started, closes what finished (handing its
     * result to the screen that asked for it) and gives or takes the surfaces.
     */
    private void follow() {
        // Each pass handles at most one start, one close or one round of surfaces, then loops; it
        // ends only after a pass in which nothing changed.
        boolean changed = true;
        while (changed) {
            pass(50); // a few frames: the app lays out and draws what changed
            Net.settle();
            Activity top = stack.peek().controller.get();
            // The top activity's next recorded start, if any, is opened with its request code.
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            // Any screen on the stack may be finishing, not only the top; the one nearest the top
            // is closed first.
            Screen finished = stack.stream().filter(screen -> screen.controller.get().isFinishing()).findFirst().orElse(null);
            changed = next != null || finished != null;
            if (next != null) {
                start(top, next.intent, next.requestCode);
            } else if (finished != null) {
                close(finished);
            } else {
                // Surfaces are handed out only once no start or close is pending, so they go to
                // the settled top screen.
                changed = surfaces(top);
            }
        }
    }

    private void close(Screen finished) {
        // Screens below the top were already paused and stopped by start, so only the top needs
        // that before destroy.
        boolean wasTop = finished == stack.peek();
        stack.remove(finished);
        if (wasTop) {
            finished.controller.pause().stop();
        }
        finished.controller.destroy();
        Activity done = finished.controller.get();
        // The result goes back only if it was asked for and the caller still exists, using the
        // finished activity's result code and data.
        if (finished.requestCode >= 0 && !finished.caller.isDestroyed()) {
            shadowOf(finished.caller).receiveResult(finished.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        if (stack.isEmpty()) {
            System.out.println("the app has closed");
            System.exit(0);
        }
        if (wasTop) {
            // The screen now on top is restarted and resumed, as when the activity above it goes
            // away.
            stack.peek().controller.restart().resume();
        }
    }

    /** The window system gives each surface view shown on top its surface, and takes it from the others. */
    private boolean surfaces(Activity top) {
        // Visible surface views from every window of the top activity, dialogs included.
        List<View> shown = new ArrayList<>();
        for (View window : windows(top)) {
            collect(window, view -> view instanceof SurfaceView, shown);
        }
        boolean changed = false;
        // Iterates over a copy so entries can be removed while looping; callbacks are copied too,
        // because they may unregister themselves.
        for (SurfaceView view : new ArrayList<>(surfaced)) {
            if (!shown.contains(view)) {
                surfaced.remove(view);
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceDestroyed(holder);
                }
                changed = true;
            }
        }
        for (View view : shown) {
            if (surfaced.add((SurfaceView) view)) {
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
                // After surfaceCreated, the callbacks get surfaceChanged with format 0 and the
                // view's current size.
                holder.emitSurfaceChanged(0, view.getWidth(), view.getHeight());
                changed = true;
            }
        }
        // True when any surface was given or taken, so follow runs again and lets the app react.
        return changed;
    }

    /** The activity's window and the dialogs and pop-ups shown above it, the topmost last. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = root.getContext();
            // Dialog and pop-up roots usually have wrapped contexts, so the wrappers are unwrapped
            // until an Activity or a plain context is reached.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Keeps visible roots that belong to this activity, leaving out its own decor view,
            // which is already first.
            if (context == activity && root != windows.get(0) && root.getVisibility() == View.VISIBLE) {
                windows.add(root);
            }
        }
        return windows;
    }

    /** The views shown in the tree that match, in their order. */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        // A hidden view's whole subtree is skipped, so children of a GONE parent never match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first in pre-order: a parent is added before its children.
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** The nth shown view with that id name (android:NAME for the framework's), topmost window first. */
    private static View find(Activity activity, String idName, int n) {
        String[] name = idName.split(":", 2);
        // getIdentifier returns 0 for an unknown name; the loop then doesn't run and the lookup
        // throws.
        int id = name.length > 1 ? activity.getResources().getIdentifier(name[1], "id", name[0])
                : activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> windows = windows(activity);
        // Searches from the topmost window down. N counts only within one window, so "2" picks the
        // first window that has at least two matches.
        for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
            List<View> found = new ArrayList<>();
            collect(windows.get(i), view -> view.getId() == id, found);
            if (found.size() >= n) {
                return found.get(n - 1);
            }
        }
        throw new IllegalArgumentException("no view " + idName);
    }

    /** Back goes to the topmost window: it closes a dialog or pop-up, else the activity has it. */
    private static void back(Activity activity) {
        List<View> windows = windows(activity);
        View window = windows.get(windows.size() - 1);
        // A down then an up key event, sent to the topmost window.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The finger taps row n of the list (a header row too), scrolled into view first. */
    private static void row(View view, int n) {
        // A pull-to-refresh wrapper is swapped for the list it holds; anything else must already
        // be an AbsListView.
        AbsListView list = (AbsListView) (view instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) view).getRefreshableView() : view);
        if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
            // A row outside the visible range is scrolled to first, and time passes so the list
            // lays it out.
            list.setSelection(n);
            pass(100);
        }
        // Child indexes start at the first visible position; for example, position 7 with position
        // 5 first visible is child 2.
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        // A finger that moves zero distance over zero milliseconds makes a tap on the row's
        // centre.
        finger(row, row.getHeight() / 2f, row.getHeight() / 2f, 0);
        pass(100);
    }

    /** The finger scrolls the list to its start (down) or end (up), then pulls it further across its height. */
    private static void pull(View view, boolean down) {
        List<View> lists = new ArrayList<>();
        collect(view instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) view).getRefreshableView() : view,
                v -> v instanceof AbsListView, lists);
        if (!lists.isEmpty()) {
            AbsListView list = (AbsListView) lists.get(0);
            // Down scrolls to position 0 and up to the last item, so the drag below starts at the
            // list's edge.
            list.setSelection(down ? 0 : list.getCount() - 1);
            pass(100);
        }
        // The drag runs from 10 px inside one edge to 10 px inside the other over 200 ms. The
        // following second lets a refresh start and animate.
        float top = 10, bottom = view.getHeight() - 10;
        finger(view, down ? top : bottom, down ? bottom : top, 200);
        pass(1000);
    }

    /** A finger down on the view at that height, moved to the other in ten steps over ms, and lifted. */
    private static void finger(View view, float fromY, float toY, long ms) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Touches go to the root at the view's horizontal centre, in window coordinates.
        float x = at[0] + view.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, at[1] + fromY, 0));
        for (int step = 1; step <= 10; step++) {
            // ms is split into ten equal waits by integer division, so 200 gives 20 ms per step
            // and anything below 10 gives no wait.
            pass(ms / 10);
            // Linear steps between the two heights; from 10 to 410, step 5 lands at 210 px below
            // the view's top.
            float y = at[1] + fromY + (toY - fromY) * step / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, at[1] + toY, 0));
    }

    /** Lets the time pass on the wall clock, for the app's other threads, and on the main looper. */
    private static void pass(long ms) {
        long end = System.currentTimeMillis() + ms;
        // The remaining time is measured on the wall clock. The looper is advanced only by the
        // planned slices, at most 20 ms each, so pass(50) gives slices of 20, 20 and the rest.
        for (long left = ms; left > 0; left = end - System.currentTimeMillis()) {
            long step = Math.min(left, 20);
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** A chat room's id stays; a user's uno becomes their chat name. */
    private static String chatId(String to) {
        // A name that is an existing chat room stays as it is; anything else is taken as a uno and
        // turned into a chat name.
        return EMClient.getInstance().chatroomManager().getChatRoom(to) != null ? to : Common.getEaseIdFromUno(to);
    }

    private static void to(EMMessage message, String to) {
        message.setTo(to);
        // Only ids of existing chat rooms get the room chat type; others keep the message's
        // default type.
        if (EMClient.getInstance().chatroomManager().getChatRoom(to) != null) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
    }

    /** Another user's phone sends the message, signed as the app signs it in a private chat or a live's room. */
    private static void sendAs(String uno, EMMessage message) {
        AppServer.User user = Net.app.user(uno);
        // Reapplies the recipient so the chat type is set before the room check below.
        to(message, message.getTo());
        // When the app server doesn't know the uno, the uno itself stands in for the nick and the
        // picture is empty.
        message.setAttribute("ChatUserNick", user == null ? uno : user.nick);
        // Messages to a room also carry a message type of 0, the sender's picture and their chat
        // name.
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            message.setAttribute("msgType", 0);
            message.setAttribute("ChatUserPic", user == null ? "" : user.photoMain);
            message.setAttribute("ChatUserId", Common.getEaseIdFromUno(uno));
        }
        EMChatCloud.sendAs(Common.getEaseIdFromUno(uno), message);
    }

    /** The chat connection drops with the error (or with the phone's network) and comes back. */
    private void chat(Activity activity, String[] words) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // "chat back" puts back any network saved by "chat lost network", then reconnects.
        if (words[1].equals("back")) {
            if (network != null) {
                shadowOf(connectivity).setActiveNetworkInfo(network);
                network = null;
            }
            EMChatCloud.connect();
        } else if (words[2].equals("network")) {
            // Saves the active network and clears it, so the app sees no network, then drops the
            // connection with the general error.
            network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            EMChatCloud.disconnect(EMError.GENERAL_ERROR);
        } else {
            // Any other word after "lost" must be a numeric error code; the network stays as it
            // is.
            EMChatCloud.disconnect(Integer.parseInt(words[2]));
        }
    }

    /** Prints the activity and each window above it, their visible texts, and writes their pictures. */
    private void show(Activity activity) throws Exception {
        System.out.println(activity.getClass().getName());
        for (View root : windows(activity)) {
            // Windows other than the activity's own are marked as lying above it.
            if (root != activity.getWindow().getDecorView()) {
                System.out.println(" a window above it:");
            }
            printTexts(root, "  ");
            // Each window is drawn into a bitmap of its current size and written as a PNG under
            // target.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/screen-" + (++shots) + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
    }

    private static void printTexts(View view, String indent) {
        List<View> texts = new ArrayList<>();
        collect(view, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, texts);
        for (View text : texts) {
            // Views without an id print no name. Framework ids get the android: prefix, which find
            // accepts too.
            String name = text.getId() == View.NO_ID ? "" : text.getResources().getResourceEntryName(text.getId());
            if ("android".equals(name.isEmpty() ? "" : text.getResources().getResourcePackageName(text.getId()))) {
                name = "android:" + name;
            }
            System.out.println(indent + ((TextView) text).getText() + (name.isEmpty() ? "" : "  [" + name + "]"));
        }
    }
}
