package com.seldenex.yeepolive.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class Start {
    public static final int REQUEST_CODE_INVALID = -1;

    public static void start(Activity activity, Fragment fragment, Class<?> cls, Bundle bundle, int i, int i2, int i3) {
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (-1 == i) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, i);
            }
            if (!(i2 == 0 && i3 == 0)) {
                activity.overridePendingTransition(i2, i3);
            }
        } else if (fragment != null) {
            Activity activity2 = fragment.getActivity();
            if (activity2 != null) {
                Intent intent2 = new Intent(activity2, cls);
                if (bundle != null) {
                    intent2.putExtras(bundle);
                }
                if (-1 == i) {
                    fragment.startActivity(intent2);
                } else {
                    fragment.startActivityForResult(intent2, i);
                }
                if (!(i2 == 0 && i3 == 0)) {
                    activity2.overridePendingTransition(i2, i3);
                }
            }
        }
    }

    public static void start(Activity activity, Class<?> cls) {
        start(activity, cls, REQUEST_CODE_INVALID);
    }

    public static void start(Activity activity, Class<?> cls, int i) {
        start(activity, cls, (Bundle) null, i);
    }

    public static void start(Activity activity, Class<?> cls, int i, int i2) {
        start(activity, cls, -1, i, i2);
    }

    public static void start(Activity activity, Class<?> cls, int i, int i2, int i3) {
        start(activity, cls, (Bundle) null, i, i2, i3);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle) {
        start(activity, cls, bundle, -1);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int i) {
        start(activity, cls, bundle, i, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int i, int i2) {
        start(activity, cls, bundle, -1, i, i2);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int i, int i2, int i3) {
        start(activity, (Fragment) null, cls, bundle, i, i2, i3);
    }

    public static void start(Fragment fragment, Class<?> cls) {
        start(fragment, cls, -1);
    }

    public static void start(Fragment fragment, Class<?> cls, int i) {
        start(fragment, cls, (Bundle) null, i);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle) {
        start(fragment, cls, bundle, -1);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle, int i) {
        start((Activity) null, fragment, cls, bundle, i, 0, 0);
    }
}
