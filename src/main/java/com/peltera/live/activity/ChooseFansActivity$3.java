package com.peltera.live.activity;

import android.content.Intent;
import android.view.View;

import com.peltera.live.entity.ChooseFansEntity;
import com.peltera.live.utils.TipstUtils;

public class ChooseFansActivity$3 implements View.OnClickListener {
    public final ChooseFansActivity activity;


    public ChooseFansActivity$3(ChooseFansActivity activity) {
        

        
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Collects every chosen uno with a trailing comma, e.g. chosen 12 and 34 give "12,34,".
        String uno = "";
        for (int i = 0; i < ChooseFansActivity.access$500(this.activity).size(); i++) {
            if (((ChooseFansEntity.Result) ChooseFansActivity.access$500(this.activity).get(i)).getChoose()) {
                uno = uno + ((ChooseFansEntity.Result) ChooseFansActivity.access$500(this.activity).get(i)).getUno() + ",";
            }
        }
        // With nothing chosen, the result is set to 0 (RESULT_CANCELED) but the screen stays open.
        if (uno.equals("")) {
            TipstUtils.show("没有选到专属成员");
            this.activity.setResult(0);
            return;
        }
        // -1 is RESULT_OK; the receiver must handle the trailing comma.
        this.activity.setResult(-1, new Intent().putExtra("uno", uno));
        this.activity.finish();
    }
}
