/*
 * Exercises ChatActivity against the Hyphenate client through the Chat helpers. Each test logs in
 * a fresh user, lets a second fresh user send texts through EMChatCloud, opens the chat, and
 * checks both the message list and the stored EMConversation. Because Chat.user never repeats a
 * name, one test's conversations do not show up in another. Sending is driven by typing into
 * et_sendmessage and clicking btn_send, while failure and recovery are forced with
 * EMChatCloud.disconnect and connect.
 */
package com.peltera.live.chat;

import static com.peltera.live.chat.Chat.messages;
import static com.peltera.live.chat.Chat.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.peltera.live.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Types the text and presses send; an empty string is used to check that nothing is sent.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    private static EMConversation conversation(String with) {
        // Returns the logged-in user's stored conversation with the given user name.
        return EMClient.getInstance().chatManager().getConversation(with);
    }

    @Test
    public void showsTheHistorySendsAndReceivesButNoEmptyText() {
        String me = Chat.user(), peer = Chat.user();
        Chat.login(me, "小明");
        // The peer's text is sent before the chat opens, so it appears as history.
        Chat.textFrom(peer, "小红", "你好");
        ChatActivity chat = Chat.openChat(peer, "小红");
        ListView list = messages(chat);
        assertEquals("小红", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, list.getCount());
        assertEquals("你好", text(list, 0, R.id.tv_chatcontent));

        // An empty send adds nothing, so the count stays at 1.
        send(chat, "");
        assertEquals(1, list.getCount());
        send(chat, "在吗");
        assertEquals(2, list.getCount());
        assertEquals("在吗", text(list, 1, R.id.tv_chatcontent));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        // A text arriving while the chat is open is appended as row 2 without any idle call.
        Chat.textFrom(peer, "小红", "在的");
        assertEquals("在的", text(list, 2, R.id.tv_chatcontent));

        // Logging in as the peer reads the exchange from the other side. Loading one message
        // before the last one (the peer's own reply) gives the first user's text, signed with the
        // nick that login stored.
        Chat.login(peer, "小红");
        EMConversation theirs = conversation(me);
        EMMessage mine = theirs.loadMoreMsgFromDB(theirs.getLastMessage().getMsgId(), 1).get(0);
        assertEquals("在吗", ((EMTextMessageBody) mine.getBody()).getMessage());
        assertEquals("小明", mine.getStringAttribute("ChatUserNick", null));
    }

    @Test
    public void sendsABigExpressionAndAVoiceHeldDown() {
        String me = Chat.user(), peer = Chat.user();
        Chat.login(me, "小明");
        ChatActivity chat = Chat.openChat(peer, "小红");
        // The face button shows the emoji grid.
        chat.findViewById(R.id.btn_face).performClick();
        GridView emojicons = (GridView) chat.findViewById(R.id.gv_emojicons);
        assertEquals(View.VISIBLE, emojicons.getVisibility());
        // Item 0 inserts a small emoji into the input. Item 6 sends a big expression at once, with
        // its text and expression id stored on the message.
        emojicons.performItemClick(null, 0, 0);
        assertEquals("😀", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        emojicons.performItemClick(null, 6, 6);
        EMMessage big = conversation(peer).getLastMessage();
        assertEquals("[大笑]", Chat.lastText(conversation(peer)));
        assertTrue(big.getBooleanAttribute("em_is_big_expression", false));
        assertEquals("em_big_1", big.getStringAttribute("em_expression_id", null));
        assertEquals("🤣", text(messages(chat), 0, R.id.tv_chatcontent));
        // A touch on the message list hides the emoji grid.
        messages(chat).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, emojicons.getVisibility());

        chat.findViewById(R.id.btn_voice_mode).performClick();
        View talk = chat.findViewById(R.id.btn_press_to_speak);
        // Both touch events reuse this time, so only the simulated 3200 ms hold between them sets
        // the recorded length.
        long now = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_recorder).getVisibility());
        Chat.idle(3200);
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        EMMessage voice = conversation(peer).getLastMessage();
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        // A 3200 ms hold is stored as a length of 3, in whole seconds.
        assertEquals(3, ((EMVoiceMessageBody) voice.getBody()).getLength());
        assertEquals(View.GONE, chat.findViewById(R.id.voice_recorder).getVisibility());

        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Chat.idle(2000);
        // Releasing at y = -40, above the button, does not send. The count stays 2: the big
        // expression and the first voice.
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, -40, 0));
        assertEquals(2, conversation(peer).getAllMsgCount());
    }

    @Test
    public void pullingDownLoadsOlderMessagesUntilThereAreNoMore() throws Exception {
        String me = Chat.user(), peer = Chat.user();
        Chat.login(me, "小明");
        // Twenty-five texts are sent while logged in, and the second login reloads the
        // conversations before the chat opens.
        for (int i = 1; i <= 25; i++) {
            Chat.textFrom(peer, "小红", "第" + i + "条");
        }
        Chat.login(me, "小明");
        ChatActivity chat = Chat.openChat(peer, "小红");
        ListView list = messages(chat);
        assertEquals(20, list.getCount());
        // Only the last 20 messages load at first, so the top row is message 25 - 20 + 1 = 6.
        assertEquals("第6条", text(list, 0, R.id.tv_chatcontent));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) chat.findViewById(R.id.chat_swipe_layout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field, so
        // onRefresh can be called without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The list is scrolled to the top first, and a short idle lets the selection take effect.
        list.setSelection(0);
        Chat.idle(10);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Chat.idle(600);
        // After the 600 ms idle, the 5 older messages are added, making 25 rows with message 1 on
        // top.
        assertEquals(25, list.getCount());
        assertEquals("第1条", text(list, 0, R.id.tv_chatcontent));

        list.setSelection(0);
        Chat.idle(10);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Chat.idle(600);
        // A second refresh finds nothing older, so it shows a toast and leaves the row count at
        // 25.
        assertEquals("没有更多的消息了", ShadowToast.getTextOfLatestToast());
        assertEquals(25, list.getCount());
    }

    @Test
    public void clearsTheHistoryOnlyWhenConfirmed() {
        String me = Chat.user(), peer = Chat.user();
        Chat.login(me, "小明");
        Chat.textFrom(peer, "小红", "你好");
        ChatActivity chat = Chat.openChat(peer, "小红");
        // The title's right button asks before clearing, and cancel keeps both the row and the
        // stored message.
        chat.findViewById(R.id.right_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, messages(chat).getCount());
        assertEquals(1, conversation(peer).getAllMsgCount());

        chat.findViewById(R.id.right_layout).performClick();
        assertEquals("是否清空所有聊天记录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_message)).getText().toString());
        // Confirming empties both the list and the stored conversation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(0, messages(chat).getCount());
        assertEquals(0, conversation(peer).getAllMsgCount());
    }

    @Test
    public void aMessageThatFailedIsResentAfterConfirming() {
        String me = Chat.user(), peer = Chat.user();
        Chat.login(me, "小明");
        ChatActivity chat = Chat.openChat(peer, "小红");
        // The client is disconnected before sending, so the message fails and its row shows the
        // status icon.
        EMChatCloud.disconnect(EMError.GENERAL_ERROR);
        send(chat, "还在吗");
        ListView list = messages(chat);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.msg_status).getVisibility());

        // Reconnecting before the resend lets it go through. The resent message takes the failed
        // row's place, so the count stays 1.
        EMChatCloud.connect();
        row.findViewById(R.id.msg_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("重新发送", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确认重新发送该消息？", ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(1, list.getCount());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.msg_status).getVisibility());
    }
}
