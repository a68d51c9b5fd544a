/*
 * Shows the user's profile: head image, nickname, signature and fan and popularity counts, above a
 * grid whose positions 0 to 6 open seven screens, with back, edit-profile and logout actions.
 * onResume first draws the values saved in shared preferences, and then, if a "uno" is saved,
 * requests "user.info". UserInfoResultListener parses the reply, saveData keeps it in userInfo and
 * in preferences, and showUser draws the screen again. Logout clears every preference, logs out of
 * the chat client, drops userInfo and redraws, so the grid switches to the not-logged-in handler.
 * The listeners are static nested classes that hold the activity, or the logout listener, in a
 * final field, and each forwards to its static $change hook when the hook is set.
 */
package com.peltera.live.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.adapter.MyDetailAdapter;
import com.peltera.live.entity.UserInfoData;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.xutils.x;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的：头像、昵称、签名、粉丝和人气，七个功能入口，编辑资料，退出登录
 */
public class MyDetailActivity extends BaseActivity {
    /**
     * The views are looked up once in onCreate and reused by every showUser call.
     */
    private ImageView iv_head;
    private TextView tv_nick, tv_sign, tv_counts;
    private GridView gv_detail;
    /** 服务器返回的资料，未取到时为 null */
    private UserInfoData.Result userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_counts = (TextView) findViewById(R.id.tv_counts);
        gv_detail = (GridView) findViewById(R.id.gv_detail);
        // The adapter supplies the grid cells. Which screen a cell opens is decided by position in
        // EntryItemClickListener.
        gv_detail.setAdapter(new MyDetailAdapter());
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_logout).setOnClickListener(new LogoutClickListener(this));
        findViewById(R.id.ll_user_info).setOnClickListener(new EditInfoClickListener(this));
    }

    /**
     * Runs on every return to this screen, so changes made on other screens, such as the edit
     * screen, are picked up. The saved values appear at once, and the server reply redraws them
     * later.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showUser();
        // An empty "uno" means the user is not logged in. No request is sent then, and the counts
        // stay as last drawn, which is blank while userInfo is null.
        String uno = MyApplication.getSharedPreferences().getString("uno", "");
        if (!uno.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("uno", uno);
            // The reply is handed to UserInfoResultListener, which calls saveData and then
            // showUser on this activity.
            SendHttp.SendHttpRequest(this, "user.info", params, false, null, new UserInfoResultListener(this));
        }
    }

    /**
     * 保存服务器返回的资料
     */
    void saveData(UserInfoData.Result result) {
        // userInfo is set first so that the showUser call that follows can draw the fan and
        // popularity counts.
        userInfo = result;
        // commit() writes synchronously, so the new values are already in preferences when
        // showUser reads them right after.
        MyApplication.getSharedPreferences().edit()
                .putString("nick", result.getNick())
                .putString("photoMain", result.getPhotoMain())
                .putString("sex", result.getSex())
                .putString("autograph", result.getAutograph())
                .commit();
    }

    /**
     * 显示保存的资料；没有登录时功能入口只提示没有登录
     */
    private void showUser() {
        // Everything drawn here except the counts comes from preferences, so the screen can be
        // filled before any reply arrives.
        SharedPreferences sp = MyApplication.getSharedPreferences();
        boolean login = !sp.getString("uno", "").equals("");
        String photoMain = sp.getString("photoMain", "");
        // An empty photoMain shows the bundled default head. Otherwise xUtils loads the URL into
        // the view with the application's image options.
        if (photoMain.equals("")) {
            iv_head.setImageResource(R.drawable.default_head);
        } else {
            x.image().bind(iv_head, photoMain, MyApplication.getImageOptions());
        }
        // A user who is not logged in sees "未登录" ("not logged in") in place of a nickname.
        tv_nick.setText(login ? sp.getString("nick", "") : "未登录");
        tv_sign.setText(sp.getString("autograph", ""));
        // For example, 12 fans and a popularity of 340 give "粉丝 12    人气 340" (fans and
        // popularity), with four spaces between the two parts.
        tv_counts.setText(userInfo == null ? "" : "粉丝 " + userInfo.getFans() + "    人气 " + userInfo.getPopular());
        // The grid listener is replaced on every draw, so logging in or out changes how the
        // entries behave without recreating the activity.
        gv_detail.setOnItemClickListener(login ? new EntryItemClickListener(this) : new NotLoggedInItemClickListener(this));
    }

    /**
     * 退出登录：清除保存的用户数据，退出聊天服务器
     */
    private void logout() {
        // clear() removes every key, including "uno", so showUser below sees a logged-out state
        // and a default head.
        MyApplication.getSharedPreferences().edit().clear().commit();
        // The local state is reset right away, without waiting for ChatLogoutCallback to report
        // the chat client's result.
        EMClient.getInstance().logout(true, new ChatLogoutCallback(this));
        userInfo = null;
        showUser();
    }

    /**
     * Static entry points through which the nested listeners reach the private logout and showUser
     * on a given activity.
     */
    static void logout(MyDetailActivity activity) {
        activity.logout();
    }

    static void showUser(MyDetailActivity activity) {
        activity.showUser();
    }

    /**
     * Finishes this activity when the back view is clicked, unless a hook is set.
     */
    public static class BackClickListener
      implements View.OnClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public BackClickListener(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          // Unlike the constructors in MyChatList, only a body step is dispatched here, and it
          // runs after activity is already assigned.
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$BackClickListener;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      @Override
      public void onClick(View view)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = view;
          change._access$dispatch("onClick.(Landroid/view/View;)V", args);
          return;
        }
        // finish() closes only this screen. No result is set for the caller.
        activity.finish();
      }
    }

    /**
     * Asks for confirmation before logging out. The actual logout happens only in
     * LogoutConfirmListener.
     */
    public static class LogoutClickListener
      implements View.OnClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public LogoutClickListener(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$LogoutClickListener;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      @Override
      public void onClick(View view)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = view;
          change._access$dispatch("onClick.(Landroid/view/View;)V", args);
          return;
        }
        // Built on the outer activity because the listener is not a Context. The title reads "Notice"
        // and the message asks to confirm logout and clearing user data. "确定" confirms through
        // LogoutConfirmListener, and "返回" backs out through LogoutCancelListener.
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("请确认退出登录并清除用户数据！").setPositiveButton("确定", new LogoutConfirmListener(this)).setNegativeButton("返回", new LogoutCancelListener(this)).show();
      }
    }

    /**
     * Negative-button handler for the logout confirmation dialog built in LogoutClickListener.
     */
    public static class LogoutCancelListener
      implements DialogInterface.OnClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      /**
       * The enclosing click listener is kept so that code running from this dialog can reach its
       * activity.
       */
      public final LogoutClickListener logoutListener;

      public LogoutCancelListener(LogoutClickListener logoutListener)
      {
        IncrementalChange change = $change;
        this.logoutListener = logoutListener;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = logoutListener;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$LogoutCancelListener;Lcom/peltera/live/activity/MyDetailActivity$LogoutClickListener;)V", args);
        }
      }

      /**
       * With no hook set, nothing runs here. The dialog still closes, because AlertDialog
       * dismisses itself on a button press, and no logout happens.
       */
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[3];
          args[0] = this;
          args[1] = dialog;
          // which is boxed because the dispatch array holds only Objects.
          args[2] = new Integer(which);
          change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", args);
        }
      }
    }

    /**
     * Positive-button handler of the logout confirmation dialog built in LogoutClickListener.
     */
    public static class LogoutConfirmListener
      implements DialogInterface.OnClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final LogoutClickListener logoutListener;

      public LogoutConfirmListener(LogoutClickListener logoutListener)
      {
        IncrementalChange change = $change;
        this.logoutListener = logoutListener;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = logoutListener;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$LogoutConfirmListener;Lcom/peltera/live/activity/MyDetailActivity$LogoutClickListener;)V", args);
        }
      }

      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[3];
          args[0] = this;
          args[1] = dialog;
          args[2] = new Integer(which);
          change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", args);
          // Returning here keeps the logout below from running a second time after the hook has
          // handled the click.
          return;
        }
        // This listener holds only the enclosing LogoutClickListener, so it reaches the activity
        // through that listener's activity.
        MyDetailActivity.logout(logoutListener.activity);
      }
    }

    /**
     * Opens UserInfoChangeActivity. When the user comes back, onResume redraws the profile and
     * fetches it again.
     */
    public static class EditInfoClickListener
      implements View.OnClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public EditInfoClickListener(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$EditInfoClickListener;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      @Override
      public void onClick(View view)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = view;
          change._access$dispatch("onClick.(Landroid/view/View;)V", args);
          return;
        }
        // The outer activity supplies the Context, because the listener itself is not one.
        // Started from the activity without extras or flags, so the new screen gets no data from here.
        activity.startActivity(new Intent(activity, UserInfoChangeActivity.class));
      }
    }

    /**
     * Installed as the grid listener by showUser whenever no "uno" is saved. Every position gives
     * the same notice.
     */
    public static class NotLoggedInItemClickListener
      implements AdapterView.OnItemClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public NotLoggedInItemClickListener(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$NotLoggedInItemClickListener;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[5];
          args[0] = this;
          args[1] = parent;
          args[2] = view;
          args[3] = new Integer(position);
          args[4] = new Long(id);
          change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", args);
          return;
        }
        // The notice reads "没有登录" ("not logged in"), and no screen is opened.
        TipstUtils.show("没有登录");
      }
    }

    /**
     * Installed by showUser while a "uno" is saved. It maps grid positions to screens.
     */
    public static class EntryItemClickListener
      implements AdapterView.OnItemClickListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public EntryItemClickListener(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$EntryItemClickListener;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[5];
          args[0] = this;
          args[1] = parent;
          args[2] = view;
          args[3] = new Integer(position);
          args[4] = new Long(id);
          change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", args);
          return;
        }
        // Positions follow the adapter's order. For example, a tap on position 4 opens
        // ChongZhiActivity, and any position outside 0 to 6 does nothing.
        switch (position)
        {
        case 0: 
          activity.startActivity(new Intent(activity, MyAttentionActivity.class));
          break;
        case 1: 
          activity.startActivity(new Intent(activity, MyFansActivity.class));
          break;
        case 2: 
          activity.startActivity(new Intent(activity, GongXianActivity.class));
          break;
        case 3: 
          activity.startActivity(new Intent(activity, PaiHangActivity.class));
          break;
        case 4: 
          activity.startActivity(new Intent(activity, ChongZhiActivity.class));
          break;
        case 5: 
          activity.startActivity(new Intent(activity, ShouYiActivity.class));
          break;
        case 6: 
          activity.startActivity(new Intent(activity, SettingsActivity.class));
          break;
        default: 
          break;
        }
      }
    }

    /**
     * Handles the user-info response: it parses the JSON, stores the result through saveData, then
     * calls showUser.
     */
    public static class UserInfoResultListener
      implements SendHttp.ResultListener
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public UserInfoResultListener(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$UserInfoResultListener;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      @Override
      public void handleResult(String result)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = result;
          change._access$dispatch("handleResult.(Ljava/lang/String;)V", args);
          return;
        }
        // A null or empty reply ends here without a notice, leaving the values already drawn from
        // preferences in place.
        if (result == null) {
          return;
        }
        if ("".equals(result)) {
          return;
        }
        try
        {
          // If the parsed reply has no result, saveData fails on result.getNick(), and that
          // failure lands in the catch below instead of reaching the caller.
          UserInfoData userInfo = GsonUtils.fromJson(result, UserInfoData.class);
          // showUser below runs only if parsing and saving both succeed.
          activity.saveData(userInfo.getResult());
          MyDetailActivity.showUser(activity);
        }
        catch (Exception e)
        {
          // Any exception from parsing, saving or showUser is logged under "user.info" and shown as
          // a parse-error notice, never rethrown.
          LogUtils.e("user.info", e.toString());
          TipstUtils.show("数据解析异常");
        }
      }
    }

    /**
     * Receives the chat client's logout result. With no hook set, its three methods do nothing, so
     * a failed chat logout goes unreported here.
     */
    public static class ChatLogoutCallback
      implements EMCallBack
    {
      // Instant Run hook: when set, calls are forwarded to the patched code
      public static transient volatile IncrementalChange $change;
      public final MyDetailActivity activity;

      public ChatLogoutCallback(MyDetailActivity activity)
      {
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null)
        {
          Object[] args = new Object[2];
          args[0] = this;
          args[1] = activity;
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyDetailActivity$ChatLogoutCallback;Lcom/peltera/live/activity/MyDetailActivity;)V", args);
        }
      }

      public void onError(int code, String message)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[3];
          args[0] = this;
          // The error code is boxed for the Object array, and the message is passed on unchanged.
          args[1] = new Integer(code);
          args[2] = message;
          change._access$dispatch("onError.(ILjava/lang/String;)V", args);
        }
      }

      public void onProgress(int progress, String status)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[3];
          args[0] = this;
          args[1] = new Integer(progress);
          args[2] = status;
          change._access$dispatch("onProgress.(ILjava/lang/String;)V", args);
        }
      }

      /**
       * Success needs no action here, because logout has already cleared the local data before
       * this callback can run.
       */
      public void onSuccess()
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          Object[] args = new Object[1];
          args[0] = this;
          change._access$dispatch("onSuccess.()V", args);
        }
      }
    }
}
