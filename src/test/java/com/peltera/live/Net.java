package com.peltera.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.peltera.live.activity.LoginByPhoneActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import localserver.AppServer;
import localserver.PlatformServer;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

/**
 * The server replacements for the tests (the app's and the streaming platform's), a user logged in
 * through the app, and waiting for the app's requests and other threads.
 */
public final class Net {
    public static final PlatformServer platform = startPlatform();
    public static final AppServer app = start();
    private static int logins;

    private Net() {
    }

    private static AppServer start() {
        try {
            AppServer server = new AppServer(0);
            server.platform = platform;
            System.setProperty("peltera.server", server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static PlatformServer startPlatform() {
        try {
            PlatformServer server = new PlatformServer().start();
            server.addAccount("peltera", "peltera-live", 0); // the app's account (strings_golive.xml)
            System.setProperty("yeepolive.host", server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Logs a new user in through the app's phone login and returns that user on the server; the
     * screen the login opens is left to the test.
     */
    public static AppServer.User login() {
        return login(Robolectric.setupActivity(LoginByPhoneActivity.class));
    }

    /** The same login on a phone login screen that the test opened. */
    public static AppServer.User login(LoginByPhoneActivity phone) {
        String mobile = String.format("1370000%04d", ++logins);
        ((EditText) phone.findViewById(R.id.et_phone)).setText(mobile);
        phone.findViewById(R.id.tv_get_code).performClick();
        settle();
        ((EditText) phone.findViewById(R.id.et_code)).setText(app.smsCode(mobile));
        phone.findViewById(R.id.btn_login).performClick();
        settle();
        while (shadowOf(phone).getNextStartedActivity() != null) {
            // the main screen the login opened
        }
        return app.user(MyApplication.getSharedPreferences().getString("uno", ""));
    }

    /** A gift given, as the server keeps it. */
    public static AppServer.GiftRecord gift(String fromUno, String toUno, int price) {
        AppServer.GiftRecord gift = new AppServer.GiftRecord();
        gift.fromUno = fromUno;
        gift.toUno = toUno;
        gift.price = price;
        app.giftRecords.add(gift);
        return gift;
    }

    /** Runs the main looper until no request is in flight and nothing is due on it. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("requests still in flight");
    }

    /**
     * Runs the app until the condition holds: replies, timers and native players answer from other
     * threads on the wall clock, so the wait is long enough for a slow machine.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int inFlight() {
        int count = 0;
        for (String name : new String[]{"com.peltera.live.utils.SendHttp",
                "com.seldenex.yeepolive.net.NetBusiness"}) {
            try {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    if (field.getType() == OkHttpClient.class) {
                        field.setAccessible(true);
                        OkHttpClient client = (OkHttpClient) field.get(null);
                        if (client != null) {
                            count += client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return count;
    }
}
