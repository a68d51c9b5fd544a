package com.peltera.live.chat;

import static com.peltera.live.chat.Chat.messages;
import static com.peltera.live.chat.Chat.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.peltera.live.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void showsTheHistorySendsAndReceives() {
        String me = Chat.user(), peer = Chat.user();
        Chat.login(me, "小明");
        Chat.textFrom(peer, "小红", "你好");
        ChatActivity chat = Chat.openChat(peer, "小红");
        ListView list = messages(chat);
        assertEquals(1, list.getCount());
        assertEquals("你好", text(list, 0, R.id.tv_chatcontent));

        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("在吗");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(2, list.getCount());
        assertEquals("在吗", text(list, 1, R.id.tv_chatcontent));

        Chat.textFrom(peer, "小红", "在的");
        assertEquals("在的", text(list, 2, R.id.tv_chatcontent));

        Chat.login(peer, "小红");
        EMConversation theirs = EMClient.getInstance().chatManager().getConversation(me);
        assertEquals("在的", Chat.lastText(theirs));
        assertEquals("在吗", ((com.hyphenate.chat.EMTextMessageBody) theirs.loadMoreMsgFromDB(theirs.getLastMessage().getMsgId(), 1).get(0).getBody()).getMessage());
    }
}
