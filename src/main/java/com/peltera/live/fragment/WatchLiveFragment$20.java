package com.peltera.live.fragment;

import com.peltera.live.entity.AttendanceEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

public class WatchLiveFragment$20
  implements SendHttp.ResultListener
{
  public final WatchLiveFragment this$0;
  
  public WatchLiveFragment$20(WatchLiveFragment fragment)
  {
    this.this$0 = fragment;
  }
  
  public void handleResult(String result)
  {
    // A null or empty response is ignored, so the previous entity and both labels keep their last
    // values.
    if ((result != null) && (!result.isEmpty()))
    {
      WatchLiveFragment.access$1902(this$0, (AttendanceEntity)GsonUtils.fromJson(result, AttendanceEntity.class));
      if (WatchLiveFragment.access$1900(this$0) != null)
      {
        // Both labels are written only when the parsed value is non-null; getResult() itself is
        // not checked here.
        WatchLiveFragment.access$2000(this$0).setText(WatchLiveFragment.access$1900(this$0).getResult().getAttendance() + "\u4eba\u5728\u89c2\u770b");
        // Concatenating with an empty string turns the value into text before it reaches setText.
        WatchLiveFragment.access$2100(this$0).setText("" + WatchLiveFragment.access$1900(this$0).getResult().getPopular());
      }
    }
  }
}
