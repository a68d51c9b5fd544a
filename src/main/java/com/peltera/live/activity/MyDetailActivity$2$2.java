package com.peltera.live.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Positive-button handler of the logout confirmation dialog built in MyDetailActivity$2.
 */
public class MyDetailActivity$2$2
  implements DialogInterface.OnClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity$2 this$1;
  
  public MyDetailActivity$2$2(MyDetailActivity$2 param2)
  {
    IncrementalChange localIncrementalChange = $change;
    this$1 = param2;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = param2;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$2$2;Lcom/peltera/live/activity/MyDetailActivity$2;)V", arrayOfObject);
    }
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramDialogInterface;
      // Boxed so the button index fits the Object array passed to dispatch.
      Integer localInteger = new Integer(paramInt);
      arrayOfObject[2] = localInteger;
      localIncrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", arrayOfObject);
      return;
    }
    // This listener holds only the enclosing MyDetailActivity$2, so it reaches the activity
    // through that listener's this$0.
    MyDetailActivity.access$000(this$1.this$0);
  }
}
