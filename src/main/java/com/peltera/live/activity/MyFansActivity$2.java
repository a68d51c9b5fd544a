package com.peltera.live.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.utils.TipstUtils;

public class MyFansActivity$2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final MyFansActivity this$0;

    public MyFansActivity$2(final MyFansActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pull-down always reloads page 1 and stops the refresh indicator at once, without waiting
        // for the response.
        MyFansActivity.access$000(this$0, 1);
        MyFansActivity.access$100(this$0).onRefreshComplete();
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // access$208 runs before the check, so the comparison sees the new value. If access$300 is
        // below it, nothing loads and the indicator stops here.
        MyFansActivity.access$208(this$0);
        if (MyFansActivity.access$300(this$0) >= MyFansActivity.access$200(this$0)) {
            MyFansActivity.access$000(this$0, MyFansActivity.access$200(this$0));
            return;
        }
        TipstUtils.show("嗨~别拉了，都已经见底了");
        MyFansActivity.access$100(this$0).onRefreshComplete();
    }
}
