package com.peltera.live.activity;

import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class MyFansActivity$9 implements SendHttp.ResultListener {
    public final MyFansActivity this$0;

    public MyFansActivity$9(final MyFansActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void handleResult(final String s) {
        // Any non-empty response shows the success message, and its content is not inspected.
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            TipstUtils.show("关注成功");
        }
        catch (Exception ex) {}
    }
}
