package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.peltera.live.entity.UserInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

/**
 * Handles the user-info response: it parses the JSON, stores the result through saveData, then
 * calls access$100.
 */
public class MyDetailActivity$6
  implements SendHttp.ResultListener
{
  // Instant Run hook: when set, calls are forwarded to the patched code
  public static transient volatile IncrementalChange $change;
  public final MyDetailActivity this$0;
  
  public MyDetailActivity$6(MyDetailActivity paramMyDetailActivity)
  {
    IncrementalChange localIncrementalChange = $change;
    this$0 = paramMyDetailActivity;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramMyDetailActivity;
      localIncrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$6;Lcom/peltera/live/activity/MyDetailActivity;)V", arrayOfObject);
    }
  }
  
  @Override
  public void handleResult(String paramString)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramString;
      localIncrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", arrayOfObject);
      return;
    }
    // Null and empty responses end silently, with no log and no notice.
    if (paramString == null) {
      return;
    }
    if ("".equals(paramString)) {
      return;
    }
    new UserInfoData();
    try
    {
      UserInfoData localUserInfoData = (UserInfoData)GsonUtils.fromJson(paramString, UserInfoData.class);
      // access$100 below runs only if parsing and saving both succeed.
      this$0.saveData(localUserInfoData.getResult());
      MyDetailActivity.access$100(this$0);
    }
    catch (Exception localException)
    {
      // Any exception from parsing, saving or access$100 is logged under "user.info" and shown as
      // a parse-error notice, never rethrown.
      LogUtils.e("user.info", localException.toString());
      TipstUtils.show("数据解析异常");
    }
  }
}
