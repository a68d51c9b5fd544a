/*
 * Launches an activity from an Activity or a support Fragment. Every overload fills in defaults
 * (no bundle, REQUEST_CODE_INVALID, animations 0 and 0) and ends in the seven-argument start. That
 * start uses the activity when both it and a fragment are given. A request code other than -1
 * selects startActivityForResult, and a transition override is applied unless both animation ids
 * are 0.
 */
package com.seldenex.yeepolive.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class Start {
    /**
     * Sentinel meaning no result is wanted; any other value, including 0, goes through
     * startActivityForResult.
     */
    public static final int REQUEST_CODE_INVALID = -1;

    /**
     * Does nothing when activity is null and the fragment is either null or detached.
     */
    public static void start(Activity activity, Fragment fragment, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // For example, requestCode 5 calls startActivityForResult(intent, 5), so the result
            // comes back to this activity's onActivityResult.
            if (REQUEST_CODE_INVALID == requestCode) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            // Runs when at least one id is nonzero, for example a nonzero enter with exit 0;
            // passing 0 and 0 keeps the default transition.
            if (!(enterAnim == 0 && exitAnim == 0)) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        } else if (fragment != null) {
            Activity fragmentActivity = fragment.getActivity();
            // A fragment with no activity has no context for the Intent, so the launch is skipped
            // without any error.
            if (fragmentActivity != null) {
                Intent intent = new Intent(fragmentActivity, cls);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                if (REQUEST_CODE_INVALID == requestCode) {
                    // Starting through the fragment routes a result back to the fragment's own
                    // onActivityResult rather than only to its host.
                    fragment.startActivity(intent);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
                if (!(enterAnim == 0 && exitAnim == 0)) {
                    // The override goes to the host activity, since transitions are set there even
                    // when a fragment started the launch.
                    fragmentActivity.overridePendingTransition(enterAnim, exitAnim);
                }
            }
        }
    }

    public static void start(Activity activity, Class<?> cls) {
        start(activity, cls, REQUEST_CODE_INVALID);
    }

    public static void start(Activity activity, Class<?> cls, int requestCode) {
        start(activity, cls, null, requestCode);
    }

    public static void start(Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        start(activity, cls, REQUEST_CODE_INVALID, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, int requestCode, int enterAnim, int exitAnim) {
        start(activity, cls, null, requestCode, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle) {
        start(activity, cls, bundle, REQUEST_CODE_INVALID);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        start(activity, cls, bundle, requestCode, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        start(activity, cls, bundle, REQUEST_CODE_INVALID, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        start(activity, null, cls, bundle, requestCode, enterAnim, exitAnim);
    }

    public static void start(Fragment fragment, Class<?> cls) {
        start(fragment, cls, REQUEST_CODE_INVALID);
    }

    public static void start(Fragment fragment, Class<?> cls, int requestCode) {
        start(fragment, cls, null, requestCode);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle) {
        start(fragment, cls, bundle, REQUEST_CODE_INVALID);
    }

    /**
     * Fragment overloads never pass custom animations; they always supply 0 and 0.
     */
    public static void start(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        start(null, fragment, cls, bundle, requestCode, 0, 0);
    }
}
