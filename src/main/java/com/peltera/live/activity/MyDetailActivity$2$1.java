package com.peltera.live.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Negative-button handler for the logout confirmation dialog built in MyDetailActivity$2.
 */
public class MyDetailActivity$2$1
  implements DialogInterface.OnClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity$2 this$1;
  
  public MyDetailActivity$2$1(MyDetailActivity$2 param2)
  {
    IncrementalChange localIncrementalChange = $change;
    this$1 = param2;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = param2;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$2$1;Lcom/peltera/live/activity/MyDetailActivity$2;)V", arrayOfObject);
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
      // The int is boxed because dispatch takes its arguments as an Object array.
      Integer localInteger = new Integer(paramInt);
      arrayOfObject[2] = localInteger;
      // Nothing else runs here, so the button only dismisses the dialog, as AlertDialog buttons do
      // by default.
      localIncrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", arrayOfObject);
    }
  }
}
