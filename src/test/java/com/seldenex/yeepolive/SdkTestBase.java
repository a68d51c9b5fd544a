/*
 * Shared fixture for the SDK tests. It acts as the OnLiveListener and OnWatchListener handed to
 * the SDK, recording each callback as a short string in events, and it supplies a plain calling
 * activity, a back and a front camera, and the platform server with two accounts. started() takes
 * the intent the SDK has just launched from caller, builds that activity and keeps its controller,
 * so closeActivities can destroy it after each test. silentPlatform points the "yeepolive.host"
 * property at a local HttpServer with scripted replies; closeActivities stops that server and
 * points the property back at the platform server.
 */
package com.seldenex.yeepolive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.seldenex.yeepolive.activity.LiveActivity;
import com.seldenex.yeepolive.bean.LiveDataBean;
import com.seldenex.yeepolive.listener.OnLiveListener;
import com.seldenex.yeepolive.listener.OnWatchListener;
import com.seldenex.yeepolive.utils.YeepoLive;
import com.seldenex.yeepolive.utils.YeepoLiveConfig;

import com.peltera.live.Net;

import com.sun.net.httpserver.HttpServer;

import localserver.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's part around the SDK: a calling activity, the listeners and the platform's server. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase implements OnLiveListener, OnWatchListener {
    /**
     * Net.platform is reused, so the two accounts are added once per test class.
     */
    static PlatformServer server;
    /**
     * Synchronized because callbacks may add events on other threads while the test thread polls
     * with waitFor.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by onLiveCreateSuccess; stays null until a live has been created.
     */
    LiveDataBean createdLive;
    private HttpServer silent;
    Activity caller;

    @BeforeClass
    public static void startServer() {
        server = Net.platform;
        // anchor gets 0 and debtor 1 as the last setting; only debtor's push is expected to fail
        // with the arrearage text.
        server.addAccount("anchor", "secret", 0);
        server.addAccount("debtor", "secret", 1);
    }

    @Before
    public void setUpDevice() {
        // Runs before each test, since Robolectric gives each test a fresh application.
        YeepoLiveConfig.init(RuntimeEnvironment.getApplication());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 faces back and camera 1 faces front, so switching has a second camera to move
        // to.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // The SDK calls start their activities from this caller, whose shadow records each intent
        // for started().
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // Set only if silentPlatform ran; the host property then goes back to the platform server.
        if (silent != null) {
            silent.stop(0);
            System.setProperty("yeepolive.host", server.url());
        }
    }

    /** The platform answers with an empty body, or get_token.do with the given reply. */
    void silentPlatform(String tokenReply) throws IOException {
        // A second call in the same test replaces the earlier server instead of leaving it
        // running.
        if (silent != null) {
            silent.stop(0);
        }
        // Port 0 on loopback picks a free port, read back below.
        silent = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        silent.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith("get_token.do") ? tokenReply.getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 tells HttpServer to send no body, so empty replies carry none; others
            // are sent with their exact length.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        silent.start();
        System.setProperty("yeepolive.host", "http://127.0.0.1:" + silent.getAddress().getPort());
    }

    /** Builds the activity the SDK's call started from the caller. */
    <T extends Activity> ActivityController<T> started(Class<T> cls) {
        // Fails the test unless the next started intent is for cls, so each call must follow
        // exactly one launch.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller;
    }

    ActivityController<LiveActivity> goLive(String userName, String liveName) {
        // "secret" matches both accounts; the other arguments are fixed for every test that uses
        // this helper.
        YeepoLive.toLive(caller, userName, "secret", "third-key", liveName, "简介", true, null, false, this);
        return started(LiveActivity.class);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** What the window system does with a surface view: gives it a surface or takes it away. */
    static void surface(SurfaceView view, boolean give) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        if (give) {
            // Gives the view's holder a 480 by 640 surface with format 0, which reaches every
            // registered callback.
            holder.emitSurfaceChanged(0, 480, 640);
        } else {
            // The callbacks are copied first, so one that unregisters itself inside
            // surfaceDestroyed cannot disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    @Override
    public void onLiveConnectFailed(Activity activity, String errMsg) {
        // Prefix and message form the strings tests compare, such as
        // "connectFailed:CONNECT_TIMEOUT".
        events.add("connectFailed:" + errMsg);
    }

    @Override
    public void onLiveConnectSuccess(Activity activity) {
        events.add("connectSuccess");
    }

    @Override
    public void onLiveCreateFailed(Activity activity, String errMsg, Exception e) {
        // Only the message is recorded; the exception is dropped, so tests compare failures by
        // text alone.
        events.add("createFailed:" + errMsg);
    }

    @Override
    public void onLiveCreateSuccess(Activity activity, LiveDataBean liveDataBean) {
        createdLive = liveDataBean;
        events.add("createSuccess");
    }

    @Override
    public void onPlayStatusChanged(Activity activity, int code) {
        events.add("status:" + code);
    }

    @Override
    public void onPrePlay(Activity activity) {
        events.add("prePlay");
    }
}
