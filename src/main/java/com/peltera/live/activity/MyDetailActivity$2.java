package com.peltera.live.activity;

import android.app.AlertDialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Click listener that asks for confirmation before logging out and clearing user data.
 */
public class MyDetailActivity$2
  implements View.OnClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$2(MyDetailActivity paramMyDetailActivity)
  {
    IncrementalChange localIncrementalChange = $change;
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$2;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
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
    // Built on the outer activity because the listener is not a Context. The title reads "Notice"
    // and the message asks to confirm logout and clearing user data. "确定" confirms through
    // MyDetailActivity$2$2, and "返回" backs out through MyDetailActivity$2$1.
    new AlertDialog.Builder(this$0).setTitle("提示").setMessage("请确认退出登录并清除用户数据！").setPositiveButton("确定", new MyDetailActivity$2$2(this)).setNegativeButton("返回", new MyDetailActivity$2$1(this)).show();
  }
}
