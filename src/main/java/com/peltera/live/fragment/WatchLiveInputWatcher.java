/*
 * Forwards every text-edit callback from an input field to WatchLiveFragment.updateInputState, so
 * the fragment re-evaluates its input state before, during and after each change.
 */
package com.peltera.live.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public class WatchLiveInputWatcher
  implements TextWatcher
{
  public final WatchLiveFragment fragment;

  public WatchLiveInputWatcher(WatchLiveFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * All three callbacks run the same refresh and ignore the edited text and offsets.
   */
  public void afterTextChanged(Editable editable)
  {
    WatchLiveFragment.updateInputState(fragment);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    WatchLiveFragment.updateInputState(fragment);
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    WatchLiveFragment.updateInputState(fragment);
  }
}
