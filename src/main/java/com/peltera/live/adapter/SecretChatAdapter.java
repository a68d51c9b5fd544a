/*
 * Empty adapter: getCount reports zero items, so an AdapterView bound to it draws no rows and does
 * not call getView.
 */
package com.peltera.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class SecretChatAdapter extends BaseAdapter {

    public SecretChatAdapter() {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
