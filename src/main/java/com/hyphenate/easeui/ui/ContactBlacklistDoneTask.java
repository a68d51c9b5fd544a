package com.hyphenate.easeui.ui;

import android.widget.Toast;

/**
 * The contact is on the blacklist: says so and lists the contacts again without it.
 */
public class ContactBlacklistDoneTask implements Runnable {
    public final ContactBlacklistTask task;

    public ContactBlacklistDoneTask(ContactBlacklistTask parent) {
        this.task = parent;
    }

    @Override
    public void run() {
        task.pd.dismiss();
        Toast.makeText(task.pd.getContext(), task.successMessage, Toast.LENGTH_SHORT).show();
        task.fragment.refresh();
    }
}
