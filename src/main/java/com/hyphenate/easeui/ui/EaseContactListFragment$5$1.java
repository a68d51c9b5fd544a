package com.hyphenate.easeui.ui;

import android.widget.Toast;

/**
 * The contact is on the blacklist: says so and lists the contacts again without it.
 */
public class EaseContactListFragment$5$1 implements Runnable {
    public final EaseContactListFragment$5 this$1;

    public EaseContactListFragment$5$1(EaseContactListFragment$5 parent) {
        this.this$1 = parent;
    }

    @Override
    public void run() {
        this$1.val$pd.dismiss();
        Toast.makeText(this$1.val$pd.getContext(), this$1.val$st2, Toast.LENGTH_SHORT).show();
        this$1.this$0.refresh();
    }
}
