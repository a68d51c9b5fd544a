package com.peltera.live.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public class WatchLiveFragment$4
  implements TextWatcher
{
  public final WatchLiveFragment this$0;

  public WatchLiveFragment$4(WatchLiveFragment fragment)
  {
    this.this$0 = fragment;
  }

  /**
   * All three callbacks call the same method, so it runs three times for each edit: before, during
   * and after the change.
   */
  public void afterTextChanged(Editable editable)
  {
    WatchLiveFragment.access$400(this$0);
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    WatchLiveFragment.access$400(this$0);
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    WatchLiveFragment.access$400(this$0);
  }
}
