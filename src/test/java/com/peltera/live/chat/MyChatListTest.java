/*
 * Drives the conversation list end to end with Robolectric. It logs a user in and seeds two
 * one-to-one text conversations plus one chat-room message through the Chat helpers and
 * EMChatCloud, then opens the list from the main screen's chat button. The test checks the row
 * order by latest message, filtering as the query text changes, the clear button, the list
 * updating while it is open, and the extras of the intent that opens a chat. Calls must run in
 * this order: messages are seeded before the list is built, and a reply sent from ChatActivity is
 * checked through a newly built list.
 */
package com.peltera.live.chat;

import static com.peltera.live.chat.Chat.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.peltera.live.activity.ChatActivity;
import com.peltera.live.activity.MainActivity;
import com.peltera.live.activity.MyChatList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyChatListTest {

    @Test
    public void listsConversationsNewestFirstFiltersThemAndOpensAChat() {
        String me = Chat.user(), red = Chat.user(), blue = Chat.user();
        Chat.login(me, "小明");
        Chat.textFrom(red, "小红", "你好");
        Chat.textFrom(blue, "小蓝", "在吗");
        // The user joins a room and red posts to it, so a chat-room message exists alongside the
        // two private ones; the two-row count below expects it to stay out of the list.
        EMChatCloud.joinAs(me, "room" + me);
        EMMessage live = EMMessage.createTxtSendMessage("直播间的话", "room" + me);
        live.setChatType(EMMessage.ChatType.ChatRoom);
        EMChatCloud.sendAs(red, live);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(com.peltera.live.R.id.btn_chat).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyChatList.class.getName(), open.getComponent().getClassName());
        MyChatList chats = Robolectric.buildActivity(MyChatList.class, open).setup().get();
        ListView list = (ListView) chats.findViewById(R.id.list);
        // One row per peer, and blue wrote last, so blue's row comes first and red's second.
        assertEquals(2, list.getCount());
        assertEquals("小蓝", text(list, 0, R.id.name));
        assertEquals("在吗", text(list, 0, R.id.message));
        assertEquals("小红", text(list, 1, R.id.name));

        EditText query = (EditText) chats.findViewById(R.id.query);
        // Setting the text filters at once, with no key events; only red's nickname contains this
        // character, leaving one row.
        query.setText("红");
        assertEquals(1, list.getCount());
        assertEquals("小红", text(list, 0, R.id.name));
        assertEquals(View.VISIBLE, chats.findViewById(R.id.search_clear).getVisibility());
        chats.findViewById(R.id.search_clear).performClick();
        assertEquals("", query.getText().toString());
        assertEquals(2, list.getCount());

        // A new message from red arrives while the activity is already showing, and the assertions
        // expect red's row to move to the top without reopening the list.
        Chat.textFrom(red, "小红", "晚上好");
        assertEquals("小红", text(list, 0, R.id.name));
        assertEquals("晚上好", text(list, 0, R.id.message));

        // A null view with position 0 clicks the top row, which is now red's conversation.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(chats).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(red, chat.getStringExtra("userId"));
        assertEquals("小红", chat.getStringExtra("ChatUserNick"));

        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((EditText) opened.findViewById(R.id.et_sendmessage)).setText("晚上好呀");
        opened.findViewById(R.id.btn_send).performClick();
        // A new list built from the same intent must show the reply just sent as red's latest
        // message, and its row must still carry red's nickname.
        chats = Robolectric.buildActivity(MyChatList.class, open).setup().get();
        list = (ListView) chats.findViewById(R.id.list);
        assertEquals("晚上好呀", text(list, 0, R.id.message));
        list.performItemClick(null, 0, 0);
        assertEquals("小红", shadowOf(chats).getNextStartedActivity().getStringExtra("ChatUserNick"));
    }
}
