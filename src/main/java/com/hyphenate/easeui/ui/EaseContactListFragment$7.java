package com.hyphenate.easeui.ui;

import com.hyphenate.EMConnectionListener;

/**
 * Tells the contact list, on the UI thread, when the chat connection is lost and when it is back.
 */
public class EaseContactListFragment$7 implements EMConnectionListener {
    public final EaseContactListFragment this$0;

    public EaseContactListFragment$7(EaseContactListFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onConnected() {
        this$0.getActivity().runOnUiThread(new EaseContactListFragment$7$2(this));
    }

    @Override
    public void onDisconnected(int error) {
        this$0.getActivity().runOnUiThread(new EaseContactListFragment$7$1(this));
    }
}
