package com.peltera.live.activity;

import android.view.View;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import com.peltera.live.utils.SendHttp;

public class MyFansActivity$7$1 implements SendHttp.ResultListener {
    public final MyFansActivity$7 this$1;
    public final View val$view;

    public MyFansActivity$7$1(final MyFansActivity$7 this$1, final View val$view) {
        this.this$1 = this$1;
        this.val$view = val$view;
    }
    
    @Override
    public void handleResult(final String s) {
        try {
            // The flag and the label change only after the server reports success, so a failed or
            // unparsable response leaves both unchanged.
            if (new JSONObject(s).getBoolean("success")) {
                // The flag is read again after the response and flipped. N becomes Y with the
                // unblock label, and anything else becomes N.
                if (MyFansActivity.access$500(this$1.this$0).get(this$1.val$i).getIshei().equals("N")) {
                    MyFansActivity.access$500(this$1.this$0).get(this$1.val$i).setIshei("Y");
                    ((Button)val$view).setText("取消拉黑");
                    return;
                }
                MyFansActivity.access$500(this$1.this$0).get(this$1.val$i).setIshei("N");
                ((Button)val$view).setText("拉黑");
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
