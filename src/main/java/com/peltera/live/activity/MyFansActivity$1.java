package com.peltera.live.activity;

import android.view.View;

public class MyFansActivity$1 implements View.OnClickListener {
    public final MyFansActivity this$0;

    public MyFansActivity$1(final MyFansActivity this$0) {
        this.this$0 = this$0;
    }
    
    /**
     * Any click closes this screen by finishing the activity.
     */
    @Override
    public void onClick(final View view) {
        this$0.finish();
    }
}
