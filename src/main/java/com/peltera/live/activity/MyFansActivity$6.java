package com.peltera.live.activity;

import android.content.Intent;
import android.view.View;

import com.peltera.live.utils.Common;

public class MyFansActivity$6 implements View.OnClickListener {
    public final MyFansActivity this$0;
    public final int val$i;

    public MyFansActivity$6(final MyFansActivity this$0, final int val$n) {
        this.this$0 = this$0;
        this.val$i = val$n;
    }
    
    @Override
    public void onClick(final View view) {
        // Opens a chat with the fan at val$i, using Common.getEaseIdFromUno on its uno. The index
        // must still exist in access$500 when clicked.
        this$0.startActivity(new Intent(this$0, ChatActivity.class).putExtra("userId", Common.getEaseIdFromUno(MyFansActivity.access$500(this$0).get(val$i).getUno())).putExtra("ChatUserNick", MyFansActivity.access$500(this$0).get(val$i).getNick()));
    }
}
