package com.peltera.live.activity;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Click listener that opens UserInfoChangeActivity.
 */
public class MyDetailActivity$3
  implements View.OnClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$3(MyDetailActivity paramMyDetailActivity)
  {
    IncrementalChange localIncrementalChange = $change;
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$3;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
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
      return;
    }
    // The outer activity supplies the Context, because the listener itself is not one.
    Intent localIntent = new Intent(this$0, UserInfoChangeActivity.class);
    // Started from the activity without extras or flags, so the new screen gets no data from here.
    this$0.startActivity(localIntent);
  }
}
