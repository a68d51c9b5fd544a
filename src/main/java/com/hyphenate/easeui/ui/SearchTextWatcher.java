package com.hyphenate.easeui.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements
    TextWatcher {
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
