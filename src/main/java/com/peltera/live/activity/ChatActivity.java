package com.peltera.live.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.peltera.live.R;
import com.peltera.live.fragment.MyEaseChatFragment;

/**
 * 私信聊天：extras userId 为对方的环信 id，ChatUserNick 为对方昵称（标题）
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("ChatUserNick"));
        findViewById(R.id.tv_back).setOnClickListener(new ChatActivity$1(this));
        if (savedInstanceState == null) {
            MyEaseChatFragment fragment = new MyEaseChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
