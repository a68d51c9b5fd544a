package com.peltera.live.activity;

import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONObject;

public class MyFansActivity$9 implements SendHttp.ResultListener {
    public final MyFansActivity this$0;

    public MyFansActivity$9(final MyFansActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void handleResult(final String s) {
        // A non-empty response shows the success message, or the server's message when it reports
        // failure.
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            final JSONObject result = new JSONObject(s);
            TipstUtils.show(result.getBoolean("success") ? "关注成功" : result.getString("msg"));
        }
        catch (Exception ex) {}
    }
}
