/*
 * Static wrapper over one private SharedPreferences file named yeepolive, opened on first use from
 * the configured Application. Every getter and saver calls lazyInit first, then reads or writes
 * one key. Each write, remove or clear is committed synchronously before the method returns.
 */
package com.seldenex.yeepolive.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    /**
     * Shared by all calls once created, and null until the first access.
     */
    private static SharedPreferences msp = null;

    public static void clearAboutKey(String key) {
        lazyInit();
        // commit writes synchronously on the calling thread; its boolean result is not returned to
        // the caller.
        msp.edit().remove(key).commit();
    }

    public static void clearAll() {
        lazyInit();
        msp.edit().clear().commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        lazyInit();
        return msp.getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        lazyInit();
        return msp.getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        lazyInit();
        return msp.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        lazyInit();
        return msp.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        lazyInit();
        return msp.getString(key, defValue);
    }

    private static void lazyInit() {
        // The first call needs YeepoLiveConfig.getApp() to return an Application; later calls
        // reuse the cached instance without asking again.
        if (msp == null) {
            msp = YeepoLiveConfig.getApp().getSharedPreferences("yeepolive", Context.MODE_PRIVATE);
        }
    }

    public static void saveBoolean(String key, boolean value) {
        lazyInit();
        msp.edit().putBoolean(key, value).commit();
    }

    public static void saveFloat(String key, float value) {
        lazyInit();
        msp.edit().putFloat(key, value).commit();
    }

    public static void saveInt(String key, int value) {
        lazyInit();
        msp.edit().putInt(key, value).commit();
    }

    public static void saveLong(String key, long value) {
        lazyInit();
        msp.edit().putLong(key, value).commit();
    }

    public static void saveString(String key, String value) {
        lazyInit();
        msp.edit().putString(key, value).commit();
    }
}
