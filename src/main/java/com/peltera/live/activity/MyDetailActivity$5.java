package com.peltera.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Item-click listener that maps list positions 0 to 6 onto screens.
 */
public class MyDetailActivity$5
  implements AdapterView.OnItemClickListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$5(MyDetailActivity paramMyDetailActivity)
  {
    IncrementalChange localIncrementalChange = $change;
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$5;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
    }
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Declared as Object so the same local can later hold the Intent; it is cast back at each use.
    Object localObject2 = $change;
    if (localObject2 != null)
    {
      Object[] arrayOfObject = new Object[5];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramAdapterView;
      arrayOfObject[2] = paramView;
      Integer localInteger = new Integer(paramInt);
      arrayOfObject[3] = localInteger;
      Long localLong = new Long(paramLong);
      arrayOfObject[4] = localLong;
      ((IncrementalChange)localObject2)._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", arrayOfObject);
      return;
    }
    // Only the position selects the screen; the row id is ignored. The cases must follow the order
    // of the list's items, from MyAttentionActivity at 0 to SettingsActivity at 6. Reordering the
    // items without changing these cases opens the wrong screen.
    switch (paramInt)
    {
    case 0: 
      localObject2 = new Intent(this$0, MyAttentionActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    case 1: 
      localObject2 = new Intent(this$0, MyFansActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    case 2: 
      localObject2 = new Intent(this$0, GongXianActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    case 3: 
      localObject2 = new Intent(this$0, PaiHangActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    case 4: 
      localObject2 = new Intent(this$0, ChongZhiActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    case 5: 
      localObject2 = new Intent(this$0, ShouYiActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    case 6: 
      localObject2 = new Intent(this$0, SettingsActivity.class);
      this$0.startActivity((Intent)localObject2);
      break;
    // Any other position opens nothing.
    default: 
      break;
    }
  }
}
