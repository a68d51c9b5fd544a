package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Click listener that closes the owning MyDetailActivity.
 */
public class MyDetailActivity$1
  implements View.OnClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$1(MyDetailActivity paramMyDetailActivity)
  {
    // Read once into a local, so one call sees a single hook even if $change is swapped meanwhile.
    IncrementalChange localIncrementalChange = $change;
    // Assigned before dispatch, so a patched constructor body already finds the outer activity.
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$1;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
    }
  }
  
  @Override
  public void onClick(View paramView)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramView;
      localIncrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", arrayOfObject);
      // Skip the original body once the patched one has run.
      return;
    }
    this$0.finish();
  }
}
