package com.peltera.live.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.peltera.live.MyApplication;
import com.peltera.live.activity.ChatActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Two chat users on the Hyphenate stand-in, and reading the chat screens. */
final class Chat {
    private static final AtomicInteger next = new AtomicInteger();

    private Chat() {
    }

    /** A user name no other test has used. */
    static String user() {
        return "Ls" + (90000 + next.incrementAndGet());
    }

    /** Logs this device in as the user, as the app does on start. */
    static void login(String user, String nick) {
        MyApplication.getSharedPreferences().edit().putString("uno", user.substring(2)).putString("nick", nick).commit();
        EMClient.getInstance().login(user, user.substring(2), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    /** The other user sends a text to the logged-in one, signed with a nick. */
    static void textFrom(String from, String nick, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        message.setAttribute("ChatUserNick", nick);
        EMChatCloud.sendAs(from, message);
        sleep();
    }

    /** Messages sent one after another get later times. */
    static void sleep() {
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static ChatActivity openChat(String userId, String nick) {
        Intent intent = new Intent().putExtra("userId", userId).putExtra("ChatUserNick", nick);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ListView messages(Activity chat) {
        return (ListView) chat.findViewById(R.id.message_list).findViewById(R.id.list);
    }

    /** The text a row of a list shows in that view. */
    static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String lastText(EMConversation conversation) {
        return ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage();
    }
}
