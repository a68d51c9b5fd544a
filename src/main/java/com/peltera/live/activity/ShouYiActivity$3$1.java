package com.peltera.live.activity;

import android.content.DialogInterface;

/**
 * Negative button of the bind prompt. The body is empty because the dialog closes itself on any
 * button click.
 */
public class ShouYiActivity$3$1 implements DialogInterface.OnClickListener {
    public final ShouYiActivity$3 outer;

    public ShouYiActivity$3$1(final ShouYiActivity$3 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
