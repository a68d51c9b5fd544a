package com.peltera.live.activity;

import android.os.Handler;
import android.os.Message;

public class SplashActivity$1 extends Handler {
    public final SplashActivity activity;

    public SplashActivity$1(final SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Only message code 1000 reaches the activity; any other code goes straight to the base
        // handler.
        switch (msg.what) {
            case 1000:
                SplashActivity.access$000(this.activity);
                break;
        }
        super.handleMessage(msg);
    }
}
