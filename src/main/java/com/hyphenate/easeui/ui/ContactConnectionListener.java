package com.hyphenate.easeui.ui;

import com.hyphenate.EMConnectionListener;

/**
 * Tells the contact list, on the UI thread, when the chat connection is lost and when it is back.
 */
public class ContactConnectionListener implements EMConnectionListener {
    public final EaseContactListFragment fragment;

    public ContactConnectionListener(EaseContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected() {
        fragment.getActivity().runOnUiThread(new ContactConnectionBackTask(this));
    }

    @Override
    public void onDisconnected(int error) {
        fragment.getActivity().runOnUiThread(new ContactConnectionLostTask(this));
    }
}
