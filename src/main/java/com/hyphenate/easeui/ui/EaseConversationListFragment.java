package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The logged-in user's one-to-one conversations that hold messages, newest first, with a search
 * box; kept up to date as the conversations change.
 */
public class EaseConversationListFragment extends EaseBaseFragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected EditText query;
    protected View clearSearch;
    protected EaseConversationList conversationListView;
    protected EaseConversationListItemClickListener itemClickListener;
    protected EMConversationListener convListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    protected void initView() {
        query = (EditText) getView().findViewById(R.id.query);
        clearSearch = getView().findViewById(R.id.search_clear);
        conversationListView = (EaseConversationList) getView().findViewById(R.id.list);
    }

    @Override
    protected void setUpView() {
        conversationListView.init(loadConversationList());
        if (itemClickListener != null) {
            conversationListView.setOnItemClickListener(new ItemClickListener(this));
        }
        query.addTextChangedListener(new SearchTextWatcher(this));
        clearSearch.setOnClickListener(new ClearSearchClickListener(this));
        conversationListView.setOnTouchListener(new HideKeyboardTouchListener(this));
        convListener = new ConversationUpdateListener(this);
        EMClient.getInstance().chatManager().addConversationListener(convListener);
    }

    /** Chat room conversations (of lives) are not private messages, and are left out. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.Chat && conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, Comparator.comparingLong((EMConversation c) -> c.getLastMessage().getMsgTime()).reversed());
        return list;
    }

    /** Shows the conversations again; may be called on any thread. */
    public void refresh() {
        if (getActivity() != null && conversationListView != null) {
            getActivity().runOnUiThread(() -> conversationListView.init(loadConversationList()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeConversationListener(convListener);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        itemClickListener = listener;
    }
}
