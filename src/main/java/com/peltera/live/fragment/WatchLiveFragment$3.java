package com.peltera.live.fragment;

import android.os.Handler;
import android.os.Message;

public class WatchLiveFragment$3
  extends Handler
{
  public final WatchLiveFragment this$0;

  public WatchLiveFragment$3(WatchLiveFragment fragment)
  {
    this.this$0 = fragment;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // Code 0 pushes data to the view, code 1 triggers the other update, and any other code is
    // ignored.
    switch (msg.what)
    {
    case 0: 
      WatchLiveFragment.access$200(this$0).setData(WatchLiveFragment.access$100(this$0));
      break;
    case 1: 
      WatchLiveFragment.access$300(this$0);
      break;
    default: 
      break;
    }
  }
}
