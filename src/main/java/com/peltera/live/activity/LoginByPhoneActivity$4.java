package com.peltera.live.activity;

import android.os.Handler;
import android.os.Message;

public class LoginByPhoneActivity$4 extends Handler {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneActivity$4(LoginByPhoneActivity loginByPhoneActivity) {
        this.activity = loginByPhoneActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Countdown tick: decrement, update the label, re-arm until it reaches zero
                LoginByPhoneActivity.access$310(this.activity);
                LoginByPhoneActivity.access$100(this.activity).setText(LoginByPhoneActivity.access$300(this.activity) + "秒后重发");
                // At zero, no further tick is posted, which ends the loop. The counter is reset
                // from access$400 so the next request counts down in full.
                if (LoginByPhoneActivity.access$300(this.activity) <= 0) {
                    LoginByPhoneActivity.access$100(this.activity).setText("获取验证码");
                    LoginByPhoneActivity.access$100(this.activity).setEnabled(true);
                    LoginByPhoneActivity.access$100(this.activity).setBackgroundResource(2130838163);
                    LoginByPhoneActivity.access$302(this.activity, LoginByPhoneActivity.access$400(this.activity));
                    break;
                }
                // Re-arm one second later. The first tick comes right after decrementing, so a
                // start of 60 shows 59 immediately.
                this.activity.handlerCode.sendMessageDelayed(this.activity.handlerCode.obtainMessage(1), 1000);
                break;
        }
        super.handleMessage(message);
    }
}
