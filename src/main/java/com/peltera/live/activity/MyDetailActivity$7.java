package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.hyphenate.EMCallBack;

/**
 * EMCallBack whose callbacks do nothing unless an Instant Run hook is set.
 */
public class MyDetailActivity$7
  implements EMCallBack
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$7(MyDetailActivity paramMyDetailActivity)
  {
    IncrementalChange localIncrementalChange = $change;
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$7;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
    }
  }
  
  /**
   * Errors are dropped: the code and message are neither logged nor shown.
   */
  public void onError(int paramInt, String paramString)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      // Boxed so the code fits the Object array dispatch takes.
      Integer localInteger = new Integer(paramInt);
      arrayOfObject[1] = localInteger;
      arrayOfObject[2] = paramString;
      localIncrementalChange._access$dispatch("onError.(ILjava/lang/String;)V", arrayOfObject);
    }
  }
  
  /**
   * Progress updates are ignored.
   */
  public void onProgress(int paramInt, String paramString)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      Integer localInteger = new Integer(paramInt);
      arrayOfObject[1] = localInteger;
      arrayOfObject[2] = paramString;
      localIncrementalChange._access$dispatch("onProgress.(ILjava/lang/String;)V", arrayOfObject);
    }
  }
  
  /**
   * Success triggers nothing here, so no follow-up step can hang off this callback.
   */
  public void onSuccess()
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = this;
      localIncrementalChange._access$dispatch("onSuccess.()V", arrayOfObject);
    }
  }
}
