package com.peltera.live.activity;

import android.os.Bundle;

import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.peltera.live.R;

/**
 * 私信列表：我的会话，点击进入与对方的聊天
 */
public class MyChatList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat_list);
        findViewById(R.id.tv_back).setOnClickListener(new MyChatList$1(this));
        if (savedInstanceState == null) {
            EaseConversationListFragment fragment = new EaseConversationListFragment();
            fragment.setConversationListItemClickListener(new MyChatList$2(this));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
