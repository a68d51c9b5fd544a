package com.peltera.live.adapter;

import android.view.View;

public class NewestAdapter$1 implements View.OnClickListener {
    /**
     * The adapter that created this listener, fixed at construction.
     */
    public final NewestAdapter adapter;

    public NewestAdapter$1(NewestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
