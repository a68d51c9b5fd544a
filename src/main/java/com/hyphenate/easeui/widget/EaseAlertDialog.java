/*
 * Builds a confirmation dialog from its layout; both buttons go through answer, which closes the
 * dialog first and then reports the choice together with the caller's bundle.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Asks the user to confirm: a title (hidden when null), a message, OK and, when asked for, Cancel.
 * The user of the dialog hears the answer with the bundle it handed in.
 */
public class EaseAlertDialog extends Dialog {
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    /**
     * Turns both resource ids into strings and hands over to the string constructor, so the title
     * given this way is never null and always shows.
     */
    public EaseAlertDialog(Context context, int titleResId, int msgResId, Bundle user, AlertDialogUser alertDialogUser, boolean showCancel) {
        this(context, context.getString(titleResId), context.getString(msgResId), user, alertDialogUser, showCancel);
    }

    /**
     * Closing the dialog with the back key skips answer, so the listener then hears nothing.
     */
    public EaseAlertDialog(Context context, String title, String msg, Bundle user, final AlertDialogUser alertDialogUser, boolean showCancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ease_alert_dialog);
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.alert_message)).setText(msg);
        View cancel = findViewById(R.id.btn_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // When showCancel is false the hidden button can't be pressed, so every reported answer is
        // true.
        cancel.setOnClickListener(v -> answer(false, user, alertDialogUser));
        findViewById(R.id.btn_ok).setOnClickListener(v -> answer(true, user, alertDialogUser));
    }

    private void answer(boolean confirmed, Bundle user, AlertDialogUser alertDialogUser) {
        // Dismissing before the callback means a listener that opens another dialog finds this one
        // gone; with a null listener the buttons only close it.
        dismiss();
        if (alertDialogUser != null) {
            alertDialogUser.onResult(confirmed, user);
        }
    }
}
