/*
 * Closes the dialog whenever any of its buttons is clicked, whatever the button index, and does
 * nothing more.
 */
package com.seldenex.yeepolive.activity;

import android.content.DialogInterface;

class ArrearageDialogClickListener implements DialogInterface.OnClickListener {
    final UserStatusCallback owner;
    ArrearageDialogClickListener(UserStatusCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
