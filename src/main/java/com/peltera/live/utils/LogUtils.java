/*
 * Wraps android.util.Log behind one static threshold so log output can be switched by level at
 * runtime. Each logging method first checks the hook field, then compares the shared mDebuggable
 * against its own level constant. It forwards to the matching Log call only when the threshold is
 * at least that constant. Because a larger value lets more through, the default LEVEL_ERROR
 * enables every method, while LEVEL_NONE silences all of them. The two setters are the only
 * writers of the threshold, and neither is synchronized.
 */
package com.peltera.live.utils;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;

public class LogUtils {

    // Instant Run hook; when set, calls are handed to it instead of running here
    public static transient volatile IncrementalChange $change;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;

    private static final String mTag = "ShowHo";
    /**
     * Threshold compared by every logging method; a method prints when this value is greater than
     * or equal to its own constant. Example: at LEVEL_INFO (3), v, d and i print, while w (4) and
     * e (5) are dropped.
     */
    private static int mDebuggable = LEVEL_ERROR;
    private static long mTimestamp = 0;
    private final static Object mLogLock = new Object();

    public LogUtils() {
    }

    /**
     * Stores any int as given, with no range check; a value above 5 behaves like LEVEL_ERROR and a
     * value below 1 like LEVEL_NONE.
     */
    public static void setmDebuggable(int level) {
        IncrementalChange change = $change;
        if (null != change) {
            // The string names this method with its JVM parameter descriptor, and the arguments
            // are boxed into the array in declaration order.
            change._access$dispatch("setmDebuggable.(I)V", new Object[]{level});
        } else {
            mDebuggable = level;
        }
    }

    /**
     * true maps to LEVEL_ERROR, the most permissive value, so every method prints; false maps to
     * LEVEL_NONE, so nothing prints.
     */
    public static void setmDebuggable(boolean debuggable) {
        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("setmDebuggable.(Z)V", new Object[]{debuggable});
        } else if (debuggable) {
            mDebuggable = LEVEL_ERROR;
        } else {
            mDebuggable = LEVEL_NONE;
        }
    }

    public static void v(String tag, String msg) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("v.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{tag, msg});
        } else if (mDebuggable >= LEVEL_VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("d.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{tag, msg});
        } else if (mDebuggable >= LEVEL_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("i.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{tag, msg});
        } else if (mDebuggable >= LEVEL_INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("w.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{tag, msg});
        } else if (mDebuggable >= LEVEL_WARN) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, Throwable tr) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("w.(Ljava/lang/String;Ljava/lang/Throwable;)V", new Object[]{tag, tr});
        } else if (mDebuggable >= LEVEL_WARN) {
            // Passes an empty message so that only the throwable and its stack trace carry
            // content.
            Log.w(tag, "", tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("w.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", new Object[]{tag, msg, tr});
        } else if (mDebuggable >= LEVEL_WARN && null != msg) {
            Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("e.(Ljava/lang/String;Ljava/lang/String;)V", new Object[]{tag, msg});
        } else if (mDebuggable >= LEVEL_ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, Throwable tr) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("e.(Ljava/lang/String;Ljava/lang/Throwable;)V", new Object[]{tag, tr});
        } else if (mDebuggable >= LEVEL_ERROR) {
            Log.e(tag, "", tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {

        IncrementalChange change = $change;
        if (null != change) {
            change._access$dispatch("e.(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", new Object[]{tag, msg, tr});
        } else if (mDebuggable >= LEVEL_ERROR && null != msg) {
            Log.e(tag, msg, tr);
        }
    }
}
