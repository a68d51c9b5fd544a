package com.peltera.live.activity;

import android.view.View;

/**
 * Click handler that only finishes the activity; nothing else is changed.
 */
public class LoginByPhoneActivity$1 implements View.OnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneActivity$1(LoginByPhoneActivity loginByPhoneActivity) {
        this.activity = loginByPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
