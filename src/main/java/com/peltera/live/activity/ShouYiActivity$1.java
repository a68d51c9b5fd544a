package com.peltera.live.activity;

import android.view.View;

/**
 * Click handler that closes the earnings screen by finishing the activity.
 */
public class ShouYiActivity$1 implements View.OnClickListener {
    public final ShouYiActivity activity;

    public ShouYiActivity$1(final ShouYiActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        this.activity.finish();
    }
}
