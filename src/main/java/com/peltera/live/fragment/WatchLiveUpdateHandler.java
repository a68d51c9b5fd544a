/*
 * Dispatches messages sent to the fragment's handler by code: 0 reloads the adapter with the
 * fragment's current messages, 1 requests attendance, and any other code is ignored.
 */
package com.peltera.live.fragment;

import android.os.Handler;
import android.os.Message;

public class WatchLiveUpdateHandler
  extends Handler
{
  public final WatchLiveFragment fragment;

  public WatchLiveUpdateHandler(WatchLiveFragment fragment)
  {
    this.fragment = fragment;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 0: 
      WatchLiveFragment.getAdapter(fragment).setData(WatchLiveFragment.getMessages(fragment));
      break;
    case 1: 
      WatchLiveFragment.requestAttendance(fragment);
      break;
    default: 
      break;
    }
  }
}
