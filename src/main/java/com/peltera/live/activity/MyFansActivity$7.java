package com.peltera.live.activity;

import android.view.View;

import com.peltera.live.MyApplication;
import com.peltera.live.utils.SendHttp;

import java.util.HashMap;
import java.util.Map;

public class MyFansActivity$7 implements View.OnClickListener {
    public final MyFansActivity this$0;
    public final int val$i;

    public MyFansActivity$7(final MyFansActivity this$0, final int val$n) {
        this.this$0 = this$0;
        this.val$i = val$n;
    }
    
    @Override
    public void onClick(final View view) {
        final Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("blackUno", MyFansActivity.access$500(this$0).get(val$i).getUno());
        // If no uno is stored, it is sent as an empty string.
        hashMap.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        // Type 1 is sent when ishei is N and type 2 otherwise. The response handler flips this
        // same flag.
        if (MyFansActivity.access$500(this$0).get(val$i).getIshei().equals("N")) {
            hashMap.put("type", "1");
        }
        else {
            hashMap.put("type", "2");
        }
        SendHttp.SendHttpRequest(this$0, "user.blacklist", hashMap, false, null, new MyFansActivity$7$1(this, view));
    }
}
