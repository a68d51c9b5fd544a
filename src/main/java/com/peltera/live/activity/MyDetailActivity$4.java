package com.peltera.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.utils.TipstUtils;

/**
 * Item-click listener that ignores which item was tapped and only shows the "not logged in"
 * notice.
 */
public class MyDetailActivity$4
  implements AdapterView.OnItemClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$4(MyDetailActivity paramMyDetailActivity)
  {
    IncrementalChange localIncrementalChange = $change;
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$4;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
    }
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[5];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramAdapterView;
      arrayOfObject[2] = paramView;
      // Position and id are boxed into Integer and Long to fit the Object array dispatch takes.
      Integer localInteger = new Integer(paramInt);
      arrayOfObject[3] = localInteger;
      Long localLong = new Long(paramLong);
      arrayOfObject[4] = localLong;
      localIncrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", arrayOfObject);
      return;
    }
    // Shown for every position and id, including out-of-range ones, and no screen is opened.
    TipstUtils.show("没有登录");
  }
}
