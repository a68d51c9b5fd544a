package com.hyphenate.easeui.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;

public class ItemClickListener implements
    AdapterView.OnItemClickListener  {
  private final EaseConversationListFragment fragment;

  public ItemClickListener(EaseConversationListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    EMConversation conversation = fragment.conversationListView.getItem(position);
    // The fragment's itemClickListener must be set before any click arrives; it is called without
    // a null check.
    fragment.itemClickListener.onListItemClicked(conversation);
  }
}
