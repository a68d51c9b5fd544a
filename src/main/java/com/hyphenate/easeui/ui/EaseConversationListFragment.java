/*
 * Shows the chat client's one-to-one conversations that have a last message, newest first, in an
 * EaseConversationList. setUpView loads that list into the view. It wires a click handler only if
 * a listener was already set, along with a search filter, a clear button and a touch handler that
 * hides the keyboard. It also registers a conversation listener with the chat manager, which
 * onDestroy removes. Every conversation change and every onResume rebuilds the whole list on the
 * UI thread through refresh. The static nested handlers each hold the fragment and reach its
 * protected fields directly.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
    /**
     * Receives the conversation at the clicked position.
     */
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected EditText query;
    protected View clearSearch;
    protected EaseConversationList conversationListView;
    protected EaseConversationListItemClickListener itemClickListener;
    /**
     * Kept so onDestroy removes the same instance that setUpView added.
     */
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
        // setConversationListItemClickListener must be called before onActivityCreated runs
        // setUpView; a listener set later is stored but no click handler is attached.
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
            // The last-message check also guarantees that the sort below can read a message time
            // from every entry.
            if (conversation.getType() == EMConversation.EMConversationType.Chat && conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        // Sorted by last message time, descending. Example: times 100, 300, 200 give 300, 200,
        // 100.
        Collections.sort(list, Comparator.comparingLong((EMConversation c) -> c.getLastMessage().getMsgTime()).reversed());
        return list;
    }

    /** Shows the conversations again; may be called on any thread. */
    public void refresh() {
        // Skips the refresh when the fragment has no activity or its views are not yet found.
        if (getActivity() != null && conversationListView != null) {
            // The list is reloaded when the posted task runs, not when refresh is called.
            getActivity().runOnUiThread(() -> conversationListView.init(loadConversationList()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so changes made while the fragment was paused are shown.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addConversationListener in setUpView.
        EMClient.getInstance().chatManager().removeConversationListener(convListener);
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Reached only when itemClickListener was non-null at setUpView time.
     */
    public static class ItemClickListener implements AdapterView.OnItemClickListener {
        private final EaseConversationListFragment fragment;

        public ItemClickListener(EaseConversationListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the list view's own data, which may be the filtered view of the
            // search.
            EMConversation conversation = fragment.conversationListView.getItem(position);
            // The fragment's itemClickListener must be set before any click arrives; it is called without
            // a null check.
            fragment.itemClickListener.onListItemClicked(conversation);
        }
    }

    /**
     * Only onTextChanged does work; the other two callbacks are left empty.
     */
    public static class SearchTextWatcher implements TextWatcher {
        private final EaseConversationListFragment fragment;

        public SearchTextWatcher(EaseConversationListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit with the whole current text, empty text included.
            fragment.conversationListView.filter(s);
            if (s.length() > 0) {
                fragment.clearSearch.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
                fragment.clearSearch.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Empties the search box and hides the keyboard.
     */
    public static class ClearSearchClickListener implements View.OnClickListener {
        private final EaseConversationListFragment fragment;

        public ClearSearchClickListener(EaseConversationListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Clearing the editable text notifies attached text watchers, just as typing would.
            fragment.query.getText().clear();
            // Uses the base fragment's keyboard helper, which acts only while some view has focus.
            fragment.hideSoftKeyboard();

        }
    }

    /**
     * Any touch on the conversation list hides the keyboard.
     */
    public static class HideKeyboardTouchListener implements View.OnTouchListener {
        private final EaseConversationListFragment fragment;

        public HideKeyboardTouchListener(EaseConversationListFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            fragment.hideSoftKeyboard();
            // Returning false leaves the event unconsumed, so the view still handles it normally.
            return false;
        }
    }

    /**
     * Holds the fragment until onDestroy unregisters it from the chat manager.
     */
    public static class ConversationUpdateListener implements EMConversationListener {
        private final EaseConversationListFragment fragment;

        public ConversationUpdateListener(EaseConversationListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCoversationUpdate() {
            // Every conversation change triggers a full refresh of the fragment's list.
            fragment.refresh();

        }
    }
}
