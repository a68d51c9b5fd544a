/*
 * Lists conversations with a case-insensitive name filter. init replaces the full set and
 * reapplies the last filter text, and filter rebuilds the shown subset from that set. The adapter
 * and getItem read only the shown list, so positions refer to filtered rows. Each row shows the
 * display name, the digest of the last message and that message's time.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Conversations, each with the other user and the last message. The other user is named by the
 * "ChatUserNick" of the last message (else by the user name); a filter keeps those whose name
 * holds its text.
 */
public class EaseConversationList extends ListView {
    /**
     * Every conversation passed to the last init; the filter reads from this list.
     */
    private final List<EMConversation> all = new ArrayList<>();
    /**
     * The filtered subset, kept in the same order as all.
     */
    private final List<EMConversation> shown = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    /**
     * Stored lowercase; the empty initial value keeps every conversation, because every string
     * contains the empty string.
     */
    private String filterText = "";

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows these conversations, filtered as before. */
    public void init(List<EMConversation> conversations) {
        all.clear();
        all.addAll(conversations);
        filter(filterText);
    }

    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    public void filter(CharSequence text) {
        // Both sides are lowercased with Locale.ROOT, so, for example, the filter "AN" matches the
        // name "Dan".
        filterText = text.toString().toLowerCase(Locale.ROOT);
        shown.clear();
        for (EMConversation conversation : all) {
            if (name(conversation).toLowerCase(Locale.ROOT).contains(filterText)) {
                shown.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static String name(EMConversation conversation) {
        // The ChatUserNick attribute on the last message takes precedence; the user name is the
        // default when the message lacks that attribute.
        return conversation.getLastMessage().getStringAttribute("ChatUserNick", conversation.getUserName());
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; all three text views are set again below, so nothing
            // from its previous conversation remains.
            View row = convertView != null ? convertView : inflate(getContext(), R.layout.ease_row_chat_history, null);
            EMConversation conversation = getItem(position);
            // The row's time comes from this last message and shows month, day, hour and minute,
            // with no year.
            EMMessage last = conversation.getLastMessage();
            ((TextView) row.findViewById(R.id.name)).setText(name(conversation));
            ((TextView) row.findViewById(R.id.message)).setText(EaseCommonUtils.getMessageDigest(last, getContext()));
            ((TextView) row.findViewById(R.id.time)).setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last.getMsgTime())));
            return row;
        }
    }
}
