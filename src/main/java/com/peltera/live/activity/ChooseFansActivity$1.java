package com.peltera.live.activity;

import android.view.View;

public class ChooseFansActivity$1 implements View.OnClickListener {
    public final ChooseFansActivity activity;


    public ChooseFansActivity$1(ChooseFansActivity activity) {
        

        
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes without calling setResult, so no "uno" extra goes back to the caller.
        this.activity.finish();
    }
}
