package com.peltera.live.activity;

import android.app.Dialog;
import android.view.View;

public class MyFansActivity$4 implements View.OnClickListener {
    public final MyFansActivity this$0;
    public final Dialog val$dialog1;

    public MyFansActivity$4(final MyFansActivity this$0, final Dialog val$dialog) {
        this.this$0 = this$0;
        this.val$dialog1 = val$dialog;
    }
    
    @Override
    public void onClick(final View view) {
        // This dismisses only the dialog captured at construction. The activity stays open.
        this.val$dialog1.dismiss();
    }
}
