package com.peltera.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.peltera.live.entity.ChooseFansEntity;

public class ChooseFansActivity$4$1 implements AdapterView.OnItemClickListener {
    public final ChooseFansActivity$4 outer;


    public ChooseFansActivity$4$1(ChooseFansActivity$4 outer) {
        

        
        this.outer = outer;
    }

    /**
     * Position i indexes access$400's getResult(), the latest parsed response, and flips that
     * item's choose flag.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((ChooseFansEntity.Result) ChooseFansActivity.access$400(this.outer.activity).getResult().get(i)).setChoose(!((ChooseFansEntity.Result) ChooseFansActivity.access$400(this.outer.activity).getResult().get(i)).getChoose());
        // Redraws the list so the new choose state shows.
        ChooseFansActivity.access$700(this.outer.activity).notifyDataSetChanged();
    }
}
