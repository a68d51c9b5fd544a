/*
 * Shows one conversation's messages in a ListView inside a pull-to-refresh layout, reloading the
 * whole list from the chat client's conversation on each refresh. init must run before any
 * refresh, because it stores the user name and chat type the reload reads and attaches the
 * adapter. The adapter reads the messages field, which is rewritten only on the main thread;
 * refreshSeekTo reposts itself when called from another thread. Each row is laid out by direction
 * and wires its bubble, avatar and status views to the optional item click listener. A bubble tap
 * the listener does not claim falls back to open.
 */
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.EaseShowNormalFileActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one conversation that are held in memory, oldest first, in a list that is pulled
 * down for older ones. A tap on a picture or a file opens it, unless the item click listener takes it.
 */
public class EaseChatMessageList extends FrameLayout {
    public interface MessageListItemClickListener {
        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        void onResendClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    /**
     * Snapshot copied from the conversation on each refresh; the adapter and getItem both index
     * into it.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Main-looper handler used to move refreshes that arrive from other threads onto the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String toChatUsername;
    private int chatType;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ease_chat_message_list, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        listView = (ListView) findViewById(R.id.list);
    }

    /**
     * Sets the fields the reload uses, attaches the adapter, then loads the messages and scrolls
     * to the newest one.
     */
    public void init(String toChatUsername, int chatType) {
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    /** Shows the messages again; may be called on any thread. */
    public void refresh() {
        refreshSeekTo(-1);
    }

    /** Shows the messages again and the newest one. */
    public void refreshSelectLast() {
        // Integer.MAX_VALUE is clamped in refreshSeekTo to the last index; for example, 25
        // messages select position 24.
        refreshSeekTo(Integer.MAX_VALUE);
    }

    /** Shows the messages again and the one at that position (none for -1). */
    public void refreshSeekTo(int position) {
        // Off the main thread, the same call is posted to the main looper and this call returns at
        // once, before the list changes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> refreshSeekTo(position));
            return;
        }
        messages.clear();
        // Replaces the whole list rather than merging, so messages that are no longer in the
        // conversation's message list also leave the view.
        messages.addAll(EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true).getAllMessages());
        adapter.notifyDataSetChanged();
        // Negative positions, including the -1 from refresh, keep the current scroll; larger ones
        // are clamped to the last row, and an empty list selects nothing.
        if (position >= 0 && !messages.isEmpty()) {
            listView.setSelection(Math.min(position, messages.size() - 1));
        }
    }

    /**
     * Indexes the current snapshot, so a position outside it throws.
     */
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Opens what a picture or a file message holds: at once when it is here, else to download. */
    private void open(EMMessage message) {
        // Only picture and file messages open; any other type returns with no effect, which is all
        // an unclaimed tap on a text bubble does.
        if (message.getType() != EMMessage.Type.IMAGE && message.getType() != EMMessage.Type.FILE) {
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        // The cast requires this view to have been created with an Activity as its context.
        Activity activity = (Activity) getContext();
        // A file whose local copy exists opens directly; a picture always goes to the big-image
        // screen, even when its local copy exists.
        if (message.getType() == EMMessage.Type.FILE && new File(body.getLocalUrl()).exists()) {
            FileUtils.openFile(new File(body.getLocalUrl()), activity);
            return;
        }
        Class<?> viewer = message.getType() == EMMessage.Type.IMAGE ? EaseShowBigImageActivity.class : EaseShowNormalFileActivity.class;
        // The viewer receives both the local path and the remote URL, under the extras localUrl
        // and remotepath.
        activity.startActivity(new Intent(activity, viewer).putExtra("localUrl", body.getLocalUrl()).putExtra("remotepath", body.getRemoteUrl()));
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row still holds the same three children, possibly in another order from
            // its last bind; they are found by id and reordered below.
            LinearLayout row = (LinearLayout) (convertView != null ? convertView : inflate(getContext(), R.layout.ease_row_message, null));
            EMMessage message = getItem(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            View avatar = row.findViewById(R.id.iv_userhead);
            LinearLayout bubble = (LinearLayout) row.findViewById(R.id.bubble);
            View status = row.findViewById(R.id.msg_status);
            // Mine on the right, the avatar outside: the other user's on the left.
            row.removeAllViews();
            for (View view : sent ? new View[]{status, bubble, avatar} : new View[]{avatar, bubble, status}) {
                row.addView(view);
            }
            row.setGravity((sent ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            TextView content = (TextView) row.findViewById(R.id.tv_chatcontent);
            ImageView picture = (ImageView) row.findViewById(R.id.iv_picture);
            // A big expression is shown only when the message carries the flag and its id matches
            // an entry in EMOJICONS; an unknown id falls back to the normal digest text.
            EaseEmojicon bigExpression = message.getBooleanAttribute("em_is_big_expression", false)
                    ? EaseChatInputMenu.getBigExpression(message.getStringAttribute("em_expression_id", null)) : null;
            content.setText(bigExpression != null ? bigExpression.getEmojiText() : EaseCommonUtils.getMessageDigest(message, getContext()));
            // The size is 48 for big expressions and 16 otherwise, and it is set on every bind
            // because rows are recycled.
            content.setTextSize(bigExpression != null ? 48 : 16);
            content.setVisibility(message.getType() == EMMessage.Type.IMAGE ? GONE : VISIBLE);
            picture.setVisibility(message.getType() == EMMessage.Type.IMAGE ? VISIBLE : GONE);
            if (message.getType() == EMMessage.Type.IMAGE) {
                String local = ((EMFileMessageBody) message.getBody()).getLocalUrl();
                // Decodes a thumbnail from the local file with 160 by 160 as the target size; when
                // the result is null, the default image is shown.
                Bitmap thumbnail = ImageUtils.decodeScaleImage(local, 160, 160);
                if (thumbnail != null) {
                    picture.setImageBitmap(thumbnail);
                } else {
                    picture.setImageResource(R.drawable.ease_default_image);
                }
            }
            bubble.setBackgroundResource(sent ? R.color.ease_bubble_send : R.color.ease_bubble_receive);
            // Listeners are set on every bind so they capture this row's message, not the one the
            // recycled row showed before.
            bubble.setOnClickListener(v -> {
                // The listener claims the tap by returning true; with no listener, or when it
                // returns false, open handles the tap.
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    open(message);
                }
            });
            // Long clicks are always consumed, even when no listener is set.
            bubble.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            });
            avatar.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(message.getFrom());
                }
            });
            avatar.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarLongClick(message.getFrom());
                }
                return true;
            });
            // The status view shows only for failed messages, and a tap on it asks the listener to
            // resend.
            status.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
            status.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onResendClick(message);
                }
            });
            return row;
        }
    }
}
