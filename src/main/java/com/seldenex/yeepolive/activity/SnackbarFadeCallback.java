/*
 * When a Snackbar is dismissed, fades LiveActivity's operation container from transparent to
 * opaque over 180 ms, then runs the base callback. Showing keeps the default behaviour.
 */
package com.seldenex.yeepolive.activity;

import android.animation.ObjectAnimator;
import android.support.design.widget.Snackbar;

class SnackbarFadeCallback extends Snackbar.Callback {
    final LiveActivity liveActivity;
    SnackbarFadeCallback(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }
    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        ObjectAnimator.ofFloat(liveActivity.operContainer, "alpha", 0, 1).setDuration(180).start();
        super.onDismissed(snackbar, event);
    }

    @Override
    public void onShown(Snackbar snackbar) {
        super.onShown(snackbar);
    }
}
