package com.peltera.live.activity;

import android.view.View;
import android.widget.AdapterView;

public class MyFansActivity$3$1 implements AdapterView.OnItemClickListener {
    public final MyFansActivity$3 this$1;

    public MyFansActivity$3$1(final MyFansActivity$3 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // The list's header takes position 0, so row n is item n - 1.
        MyFansActivity.access$900(this$1.this$0, n - 1);
    }
}
