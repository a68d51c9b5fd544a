package com.hyphenate.easeui.ui;

import android.view.MotionEvent;
import android.view.View;

public class HideKeyboardTouchListener implements View.OnTouchListener {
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
