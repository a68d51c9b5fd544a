/*
 * Handles the attendance reply for the watch-live fragment: it parses the JSON into an
 * AttendanceEntity, stores it on the fragment and writes the attendance and popularity into two
 * count views.
 */
package com.peltera.live.fragment;

import com.peltera.live.entity.AttendanceEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

public class WatchLiveAttendanceResultListener
  implements SendHttp.ResultListener
{
  public final WatchLiveFragment fragment;
  
  public WatchLiveAttendanceResultListener(WatchLiveFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void handleResult(String result)
  {
    // A null or empty reply leaves the stored entity and both views unchanged.
    if ((result != null) && (!result.isEmpty()))
    {
      WatchLiveFragment.setAttendanceEntity(fragment, GsonUtils.fromJson(result, AttendanceEntity.class));
      // The stored entity is replaced even when parsing yields null; in that case the views keep
      // their old text.
      if (WatchLiveFragment.getAttendanceEntity(fragment) != null)
      {
        // The attendance count is followed by a fixed suffix.
        WatchLiveFragment.getWatchingNumView(fragment).setText(WatchLiveFragment.getAttendanceEntity(fragment).getResult().getAttendance() + "\u4eba\u5728\u89c2\u770b");
        // Concatenating with "" makes the value a String, so setText(CharSequence) is used
        // whatever the value's type.
        WatchLiveFragment.getContributionNumView(fragment).setText("" + WatchLiveFragment.getAttendanceEntity(fragment).getResult().getPopular());
      }
    }
  }
}
