/*
 * Shows the contacts map minus the chat client's blacklisted usernames, sorted, through an inner
 * adapter that groups rows under initial-letter headers. setUpView registers a connection listener
 * built from this fragment with the chat client, loads the list and attaches the adapter;
 * onDestroy removes that same listener. refresh rebuilds the list in place and notifies the
 * adapter. A long press starts a blacklist move on a new thread while a progress dialog shows.
 */
package com.hyphenate.easeui.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts (set by setContactsMap) but those on the blacklist, under their initial letters; a long
 * press moves one to the blacklist. A bar tells while the chat connection is lost.
 */
public class EaseContactListFragment extends EaseBaseFragment {
    /**
     * The same list instance backs the adapter, so it is only ever cleared and refilled, never
     * replaced.
     */
    protected final List<EaseUser> contactList = new ArrayList<>();
    /**
     * Read only when getContactList runs, so a map set after setUpView appears only after refresh.
     */
    protected Map<String, EaseUser> contactsMap = new HashMap<>();
    protected ListView listView;
    protected View errorItem;
    /**
     * Kept so onDestroy can remove exactly the instance that setUpView registered.
     */
    protected EMConnectionListener connectionListener;
    private final ContactAdapter adapter = new ContactAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_contact_list, container, false);
    }

    @Override
    protected void initView() {
        listView = (ListView) getView().findViewById(R.id.list);
        errorItem = getView().findViewById(R.id.tv_connection_error);
    }

    @Override
    protected void setUpView() {
        connectionListener = new ContactConnectionListener(this);
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The list is filled before the adapter is attached, so the first layout already has rows.
        getContactList();
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // The position indexes contactList directly because the adapter's items are that list.
            moveToBlacklist(contactList.get(position).getUsername());
            return true;
        });
    }

    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        // The reference is stored as given, so later changes to the caller's map are seen on the
        // next rebuild.
        this.contactsMap = contactsMap;
    }

    protected void getContactList() {
        // Clearing first keeps repeated calls from duplicating entries.
        contactList.clear();
        List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
        for (EaseUser user : contactsMap.values()) {
            // Exclusion is by exact username match against the blacklist usernames.
            if (!blackList.contains(user.getUsername())) {
                contactList.add(user);
            }
        }
        Collections.sort(contactList, new ContactOrderComparator(this));
    }

    public void refresh() {
        getContactList();
        adapter.notifyDataSetChanged();
    }

    protected void moveToBlacklist(String username) {
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.Is_moved_into_blacklist));
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The success and failure texts are resolved here, on the calling thread, and handed to
        // the task with the dialog.
        new Thread(new ContactBlacklistTask(this, username, pd, getString(R.string.Move_into_blacklist_success),
                getString(R.string.Move_into_blacklist_failure))).start();
    }

    protected void onConnectionDisconnected() {
        errorItem.setVisibility(View.VISIBLE);
    }

    protected void onConnectionConnected() {
        errorItem.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setUpView.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    private class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contactList.size();
        }

        @Override
        public EaseUser getItem(int position) {
            return contactList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** A row starts a letter's group when its letter differs from the row above. */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, so every visible field is set again below.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.ease_row_contact, parent, false);
            EaseUser user = getItem(position);
            TextView header = (TextView) row.findViewById(R.id.header);
            header.setText(user.getInitialLetter());
            // Example: initial letters A, A, B give headers on rows 0 and 2 only; row 0 always
            // shows one since it has no row above.
            header.setVisibility(position == 0 || !user.getInitialLetter().equals(getItem(position - 1).getInitialLetter()) ? View.VISIBLE : View.GONE);
            ((TextView) row.findViewById(R.id.name)).setText(user.getNick());
            return row;
        }
    }
}
