package com.hyphenate.easeui.ui;

import com.hyphenate.EMConversationListener;

public class ConversationUpdateListener implements
    EMConversationListener {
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
