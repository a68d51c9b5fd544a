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
     * The list's header takes position 0, so row i flips the choose flag of item i - 1 of
     * access$500, the rows shown.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((ChooseFansEntity.Result) ChooseFansActivity.access$500(this.outer.activity).get(i - 1)).setChoose(!((ChooseFansEntity.Result) ChooseFansActivity.access$500(this.outer.activity).get(i - 1)).getChoose());
        // Redraws the list so the new choose state shows.
        ChooseFansActivity.access$700(this.outer.activity).notifyDataSetChanged();
    }
}
