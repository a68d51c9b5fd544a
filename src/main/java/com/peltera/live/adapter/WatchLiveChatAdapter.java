/*
 * Turns a list of chat messages into rows showing the sender's nickname and the message text.
 * setData swaps in the list and redraws; until it is called, the list is null and getCount returns
 * 0. Each row takes the nick from the ChatUserNick attribute and the text from a text body, and a
 * gift message replaces that text.
 */
package com.peltera.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltera.live.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

/**
 * 直播间聊天列表：发送者昵称和消息内容；礼物消息（msgType 为 1）显示送出的礼物，没有属性的消息（如踢人提示）只显示内容
 */
public class WatchLiveChatAdapter extends BaseAdapter {

    private Context context;
    private List<EMMessage> list;

    public WatchLiveChatAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EMMessage> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_watch_live_chat, parent, false);
        }
        EMMessage message = list.get(position);
        // A missing ChatUserNick gives "", which later drops both the name and its colon.
        String nick = message.getStringAttribute("ChatUserNick", "");
        // A body that is not text gives empty content, unless the gift rule sets it.
        String content = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        // equals(1) compares with the boxed Integer 1, so only a msgType stored as that Integer
        // counts as a gift. A missing giftTitle falls back to 礼物.
        if (message.ext().get("msgType") != null && message.ext().get("msgType").equals(1)) {
            content = "送出了" + message.getStringAttribute("giftTitle", "礼物");
        }
        ((TextView) convertView.findViewById(R.id.tv_chat_name)).setText(nick.equals("") ? "" : nick + "：");
        ((TextView) convertView.findViewById(R.id.tv_chat_content)).setText(content);
        return convertView;
    }
}
