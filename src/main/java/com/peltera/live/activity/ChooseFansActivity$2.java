package com.peltera.live.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.utils.TipstUtils;

public class ChooseFansActivity$2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final ChooseFansActivity activity;


    public ChooseFansActivity$2(ChooseFansActivity activity) {
        

        
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pull-down always calls access$000 with 1.
        ChooseFansActivity.access$000(this.activity, 1);
        // The refresh indicator is completed right after the call, without waiting for
        // handleResult.
        ChooseFansActivity.access$100(this.activity).onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // access$208 runs before the comparison below, so the comparison sees its effect.
        ChooseFansActivity.access$208(this.activity);
        if (ChooseFansActivity.access$300(this.activity) >= ChooseFansActivity.access$200(this.activity)) {
            ChooseFansActivity.access$000(this.activity, ChooseFansActivity.access$200(this.activity));
        } else {
            // Only this branch completes the refresh here; the other branch relies on
            // handleResult.
            TipstUtils.show("嗨~别拉了，都已经见底了");
            ChooseFansActivity.access$100(this.activity).onRefreshComplete();
        }
    }
}
