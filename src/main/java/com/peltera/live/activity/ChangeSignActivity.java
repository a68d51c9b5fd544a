/*
 * Lets the user edit their personal signature. onCreate fills the field from the "autograph"
 * preference, and the save listener calls submit, which posts the trimmed text with "uno" to
 * "user.upd" through SendHttp. SignResultListener keeps the submitted text, and only a JSON reply
 * whose "success" is true stores it back under "autograph" and closes the screen. Any other reply
 * shows a failure toast and leaves the screen open. Each nested listener first reads its static
 * $change field and, when it is set, forwards the call through _access$dispatch instead of running
 * its own body.
 */
package com.peltera.live.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个性签名
 */
public class ChangeSignActivity extends BaseActivity {
    /**
     * Set in onCreate and read by submit, so submit may only run after onCreate has bound the
     * view.
     */
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply tv_title, et_content, tv_back and tv_save, because each
        // findViewById result below is used with no null check.
        setContentView(R.layout.activity_change_info);
        ((TextView) findViewById(R.id.tv_title)).setText("修改个性签名");
        et_content = (EditText) findViewById(R.id.et_content);
        // The empty default means a user with no stored signature starts with a blank field.
        et_content.setText(MyApplication.getSharedPreferences().getString("autograph", ""));
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_save).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * 提交新的个性签名，成功后保存并返回
     */
    private void submit() {
        // Trimming turns "  hi " into "hi". Nothing rejects an empty result, so a blank field is
        // submitted as an empty signature.
        String sign = et_content.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // When no "uno" is stored, an empty string is sent.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("autograph", sign);
        // The listener gets this exact string, so what is saved locally on success matches what
        // was sent, even if the field changes while the request is pending.
        SendHttp.SendHttpRequest(this, "user.upd", params, false, null, new SignResultListener(this, sign));
    }

    /**
     * Package-level static bridge that lets the static nested listeners, which hold only a
     * reference, trigger the private instance submit.
     */
    static void submit(ChangeSignActivity activity) {
        activity.submit();
    }

    public static class BackClickListener
      implements View.OnClickListener
    {
      /**
       * Null in normal runs. When set, every constructor and method of this listener hands its
       * work to this object and skips its own body.
       */
      public static transient volatile IncrementalChange $change;
      /**
       * The screen this listener closes.
       */
      public final ChangeSignActivity activity;

      public BackClickListener(ChangeSignActivity outer)
      {
        IncrementalChange change = $change;
        // Assigned before any dispatch, so activity is set even when the constructor body is handed off.
        activity = outer;
        if (change != null)
        {
          Object[] args = new Object[2];
          String descriptor = "init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeSignActivity;)Ljava/lang/Object;";
          // Slot 0 holds the array itself, so the replacement can write altered constructor arguments
          // back into it; the line after the dispatch reads outer back from slot 1.
          args[0] = args;
          args[1] = outer;
          Object[] initArgs = ((Object[])change._access$dispatch(descriptor, args));
          outer = (ChangeSignActivity)args[1];
        }
        if (change != null)
        {
          // The constructor body goes to the replacement, and returning skips the local body,
          // which here is empty anyway.
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeSignActivity$BackClickListener;Lcom/peltera/live/activity/ChangeSignActivity;)V", new Object[] { this, outer });
          return;
        }
      }

      @Override
      public void onClick(View view)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
          return;
        }
        // Closes the screen without sending anything, so unsaved edits are dropped.
        activity.finish();
      }

      // Lets hot-swapped code call Object's methods on this instance by signature hash.
      public static Object access$super(BackClickListener target, String signature, Object... args)
      {
        try
        {
          Object result;
          // Each case forwards to the matching private super$ wrapper. A hash with no case reaches
          // the default branch and throws InstantReloadException, which names the signature, its
          // hash and this class.
          switch (signature.hashCode())
          {
            case -2128160755:
              result = target.super$toString();
              break;
            case -1600833221:
              // Casting through Number accepts any boxed numeric type for the timeout and
              // nanosecond arguments.
              target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
              result = null;
              break;
            case -1554832987:
              target.super$finalize();
              result = null;
              break;
            case -1166127280:
              target.super$notify();
              result = null;
              break;
            case -1021472056:
              target.super$wait(((Number)args[0]).longValue());
              result = null;
              break;
            case -712101345:
              target.super$notifyAll();
              result = null;
              break;
            case 201261558:
              result = target.super$getClass();
              break;
            case 244142972:
              target.super$wait();
              result = null;
              break;
            case 1403628309:
            {
              int hashCode = target.super$hashCode();
              // Boxed because the single result variable is an Object.
              result = new Integer(hashCode);
              break;
            }
            case 1814730534:
            {
              boolean equals = target.super$equals(args[0]);
              result = new Boolean(equals);
              break;
            }
            case 2025021518:
              result = target.super$clone();
              break;
            default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/ChangeSignActivity$BackClickListener"));
          }
          return result;
        }
        catch (Throwable thrown)
        {
          // Checked exceptions from the wrappers, such as InterruptedException from wait, leave
          // this method unchanged and without being wrapped.
          throw rethrow$(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
      {
        // The cast to T is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw rethrow$(...)" so the compiler
        // treats the path as ending.
        throw (T)thrown;
      }

      /**
       * Each super$ wrapper calls Object's own version of one method, which lets access$super
       * reach it by name from outside the class.
       */
      private String super$toString()
      {
        return super.toString();
      }

      private void super$wait(long timeout, int nanos) throws InterruptedException
      {
        super.wait(timeout, nanos);
      }

      private void super$finalize() throws Throwable
      {
        super.finalize();
      }

      private void super$notify()
      {
        super.notify();
      }

      private void super$wait(long timeout) throws InterruptedException
      {
        super.wait(timeout);
      }

      private void super$notifyAll()
      {
        super.notifyAll();
      }

      private Class super$getClass()
      {
        return super.getClass();
      }

      private void super$wait() throws InterruptedException
      {
        super.wait();
      }

      private int super$hashCode()
      {
        return super.hashCode();
      }

      private boolean super$equals(Object other)
      {
        return super.equals(other);
      }

      private Object super$clone() throws CloneNotSupportedException
      {
        return super.clone();
      }
    }

    public static class SaveClickListener
      implements View.OnClickListener
    {
      /**
       * Same role as in the back listener: null normally, and when set it takes over this
       * listener's constructor and onClick.
       */
      public static transient volatile IncrementalChange $change;
      /**
       * The screen whose submit runs on each click. A second click while a request is pending
       * sends a second request.
       */
      public final ChangeSignActivity activity;

      public SaveClickListener(ChangeSignActivity outer)
      {
        IncrementalChange change = $change;
        // Assigned before any dispatch, so activity is set even when the constructor body is handed off.
        activity = outer;
        if (change != null)
        {
          Object[] args = new Object[2];
          String descriptor = "init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeSignActivity;)Ljava/lang/Object;";
          // Slot 0 holds the array itself, so the replacement can write altered constructor arguments
          // back into it; the line after the dispatch reads outer back from slot 1.
          args[0] = args;
          args[1] = outer;
          Object[] initArgs = ((Object[])change._access$dispatch(descriptor, args));
          outer = (ChangeSignActivity)args[1];
        }
        if (change != null)
        {
          // The constructor body is handed off with the possibly rewritten outer from the args
          // array.
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeSignActivity$SaveClickListener;Lcom/peltera/live/activity/ChangeSignActivity;)V", new Object[] { this, outer });
          return;
        }
      }

      @Override
      public void onClick(View view)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
          return;
        }
        // The click goes to ChangeSignActivity through submit; this listener keeps no state beyond
        // activity.
        ChangeSignActivity.submit(activity);
      }

      // Lets hot-swapped code call Object's methods on this instance by signature hash.
      public static Object access$super(SaveClickListener target, String signature, Object... args)
      {
        try
        {
          Object result;
          // Same signature-hash dispatch as the back listener, here bound to a SaveClickListener
          // target.
          switch (signature.hashCode())
          {
            case -2128160755:
              result = target.super$toString();
              break;
            case -1600833221:
              target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
              result = null;
              break;
            case -1554832987:
              target.super$finalize();
              result = null;
              break;
            case -1166127280:
              target.super$notify();
              result = null;
              break;
            case -1021472056:
              target.super$wait(((Number)args[0]).longValue());
              result = null;
              break;
            case -712101345:
              target.super$notifyAll();
              result = null;
              break;
            case 201261558:
              result = target.super$getClass();
              break;
            case 244142972:
              target.super$wait();
              result = null;
              break;
            case 1403628309:
            {
              int hashCode = target.super$hashCode();
              result = new Integer(hashCode);
              break;
            }
            case 1814730534:
            {
              boolean equals = target.super$equals(args[0]);
              result = new Boolean(equals);
              break;
            }
            case 2025021518:
              result = target.super$clone();
              break;
            default:
              // The message names this class, so a failed lookup shows which listener it came
              // from.
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/ChangeSignActivity$SaveClickListener"));
          }
          return result;
        }
        catch (Throwable thrown)
        {
          throw rethrow$(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
      {
        throw (T)thrown;
      }

      private String super$toString()
      {
        return super.toString();
      }

      private void super$wait(long timeout, int nanos) throws InterruptedException
      {
        super.wait(timeout, nanos);
      }

      private void super$finalize() throws Throwable
      {
        super.finalize();
      }

      private void super$notify()
      {
        super.notify();
      }

      private void super$wait(long timeout) throws InterruptedException
      {
        super.wait(timeout);
      }

      private void super$notifyAll()
      {
        super.notifyAll();
      }

      private Class super$getClass()
      {
        return super.getClass();
      }

      private void super$wait() throws InterruptedException
      {
        super.wait();
      }

      private int super$hashCode()
      {
        return super.hashCode();
      }

      private boolean super$equals(Object other)
      {
        return super.equals(other);
      }

      private Object super$clone() throws CloneNotSupportedException
      {
        return super.clone();
      }
    }

    public static class SignResultListener
      implements SendHttp.ResultListener
    {
      /**
       * When set, it takes over construction and handleResult for this listener.
       */
      public static transient volatile IncrementalChange $change;
      public final ChangeSignActivity activity;
      /**
       * The exact text sent in the request, and the value written to preferences on success.
       */
      public final String sign;

      public SignResultListener(ChangeSignActivity outer, String sign)
      {
        IncrementalChange change = $change;
        activity = outer;
        this.sign = sign;
        String descriptor;
        // Holds either the caller's sign or the value the replacement wrote back into slot 2, and
        // is passed on to init$body.
        String signArg;
        if (change != null)
        {
          Object[] args = new Object[3];
          descriptor = "init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeSignActivity;Ljava/lang/String;)Ljava/lang/Object;";
          args[0] = args;
          args[1] = outer;
          args[2] = sign;
          Object[] initArgs = ((Object[])change._access$dispatch(descriptor, args));
          outer = (ChangeSignActivity)args[1];
          // Read back after the dispatch so that any rewrite made through slot 0's self-reference
          // takes effect.
          signArg = (String)args[2];
        } else {
          signArg = sign;
        }
        if (change != null)
        {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeSignActivity$SignResultListener;Lcom/peltera/live/activity/ChangeSignActivity;Ljava/lang/String;)V", new Object[] { this, outer, signArg });
          return;
        }
      }

      @Override
      public void handleResult(String result)
      {
        IncrementalChange change = $change;
        if (change != null)
        {
          change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] { this, result });
          return;
        }
        try
        {
          // optBoolean returns false when the key is missing or not a boolean. So {"success":true}
          // saves and closes, while {"msg":"x"} falls through to the failure toast.
          if (new JSONObject(result).optBoolean("success"))
          {
            SharedPreferences.Editor userInfo = MyApplication.getSharedPreferences().edit();
            userInfo.putString("autograph", sign);
            // commit writes synchronously, so the new value is stored before finish returns the
            // user to screens that may read it.
            userInfo.commit();
            activity.finish();
            return;
          }
          // The screen stays open on failure, so the user can edit and save again.
          TipstUtils.show("修改失败");
          return;
        }
        catch (JSONException e)
        {
          // A reply that is not valid JSON gets the same failure toast as a rejected update.
          e.printStackTrace();
          TipstUtils.show("修改失败");
        }
      }

      // Lets hot-swapped code call Object's methods on this instance by signature hash.
      public static Object access$super(SignResultListener target, String signature, Object... args)
      {
        try
        {
          Object result;
          // Dispatch table identical to the other listeners, bound to a SignResultListener target.
          switch (signature.hashCode())
          {
            case -2128160755:
              result = target.super$toString();
              break;
            case -1600833221:
              target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
              result = null;
              break;
            case -1554832987:
              target.super$finalize();
              result = null;
              break;
            case -1166127280:
              target.super$notify();
              result = null;
              break;
            case -1021472056:
              target.super$wait(((Number)args[0]).longValue());
              result = null;
              break;
            case -712101345:
              target.super$notifyAll();
              result = null;
              break;
            case 201261558:
              result = target.super$getClass();
              break;
            case 244142972:
              target.super$wait();
              result = null;
              break;
            case 1403628309:
            {
              int hashCode = target.super$hashCode();
              result = new Integer(hashCode);
              break;
            }
            case 1814730534:
            {
              boolean equals = target.super$equals(args[0]);
              result = new Boolean(equals);
              break;
            }
            case 2025021518:
              result = target.super$clone();
              break;
            default:
              // Unknown signatures fail here with this listener's class name in the message.
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/ChangeSignActivity$SignResultListener"));
          }
          return result;
        }
        catch (Throwable thrown)
        {
          throw rethrow$(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
      {
        // Throws the caught throwable as it is, without wrapping it.
        throw (T)thrown;
      }

      private String super$toString()
      {
        return super.toString();
      }

      private void super$wait(long timeout, int nanos) throws InterruptedException
      {
        super.wait(timeout, nanos);
      }

      private void super$finalize() throws Throwable
      {
        super.finalize();
      }

      private void super$notify()
      {
        super.notify();
      }

      private void super$wait(long timeout) throws InterruptedException
      {
        super.wait(timeout);
      }

      private void super$notifyAll()
      {
        super.notifyAll();
      }

      private Class super$getClass()
      {
        return super.getClass();
      }

      private void super$wait() throws InterruptedException
      {
        super.wait();
      }

      private int super$hashCode()
      {
        return super.hashCode();
      }

      private boolean super$equals(Object other)
      {
        return super.equals(other);
      }

      private Object super$clone() throws CloneNotSupportedException
      {
        // Last of the wrappers reached through access$super's default-free cases.
        return super.clone();
      }
    }
}
