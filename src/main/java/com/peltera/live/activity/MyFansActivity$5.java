package com.peltera.live.activity;

import android.view.View;

public class MyFansActivity$5 implements View.OnClickListener {
    public final MyFansActivity this$0;

    public MyFansActivity$5(final MyFansActivity this$0) {
        this.this$0 = this$0;
    }
    
    /**
     * A click here has no effect.
     */
    @Override
    public void onClick(final View view) {
    }
}
