package com.hyphenate.easeui.ui;

import android.view.View;

public class ClearSearchClickListener implements
    View.OnClickListener {
  private final EaseConversationListFragment fragment;

  public ClearSearchClickListener(EaseConversationListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Clearing the editable text notifies attached text watchers, just as typing would.
    fragment.query.getText().clear();
    fragment.hideSoftKeyboard();

  }
}
