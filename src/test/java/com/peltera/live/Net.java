package com.peltera.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import localserver.AppServer;
import localserver.PlatformServer;
import okhttp3.OkHttpClient;

/** The server replacements for the tests (the app's and the streaming platform's), and waiting for the app's requests to be answered. */
public final class Net {
    public static final PlatformServer platform = startPlatform();
    public static final AppServer app = start();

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

    /** Runs the main looper until no request is in flight and nothing is due on it. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("requests still in flight");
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
