package com.peltera.live.activity;

import android.view.View;
import android.widget.Button;

import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONObject;

public class MyFansActivity$8 implements SendHttp.ResultListener {
    public final MyFansActivity this$0;
    public final View val$view;
    public final int val$arg2;

    public MyFansActivity$8(final MyFansActivity this$0, final View val$view, final int val$index) {
        this.this$0 = this$0;
        this.val$view = val$view;
        this.val$arg2 = val$index;
    }
    
    @Override
    public void handleResult(final String s) {
        // A null or empty response leaves the button label and the follow flag untouched.
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            // A reply that reports failure shows its message and changes nothing.
            final JSONObject result = new JSONObject(s);
            if (!result.getBoolean("success")) {
                TipstUtils.show(result.getString("msg"));
                return;
            }
            ((Button)val$view.findViewById(2131493218)).setText("关注");
            // This changes the entry at val$arg2 in access$500, the rows shown, then refreshes the
            // adapter. Exceptions are ignored without notice.
            MyFansActivity.access$500(this$0).get(val$arg2).setIsfollow("N");
            MyFansActivity.access$700(this$0).notifyDataSetChanged();
            TipstUtils.show("已取消关注");
        }
        catch (Exception ex) {}
    }
}
