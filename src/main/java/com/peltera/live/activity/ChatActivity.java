/*
 * Shows a private chat screen. The title comes from the "ChatUserNick" extra, and the back button
 * finishes the screen. On first creation a MyEaseChatFragment is added to fl_container with all of
 * the intent's extras as its arguments. The nested listener follows the same $change check used
 * across these listeners: when set, the call is forwarded through _access$dispatch.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;
import com.peltera.live.fragment.MyEaseChatFragment;

/**
 * 私信聊天：extras userId 为对方的环信 id，ChatUserNick 为对方昵称（标题）
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("ChatUserNick"));
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        // After recreation the fragment manager restores the fragment that was already added, so
        // adding it again would stack a second chat fragment on top.
        if (savedInstanceState == null) {
            MyEaseChatFragment fragment = new MyEaseChatFragment();
            // The whole extras bundle is forwarded, so the fragment sees userId and any other
            // extras the caller set.
            fragment.setArguments(getIntent().getExtras());
            // commit schedules the transaction, so the fragment attaches after onCreate returns
            // rather than immediately.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    public static class BackClickListener
      implements View.OnClickListener
    {
      /**
       * Null normally. When set, the constructor and onClick hand off to it.
       */
      public static transient volatile IncrementalChange $change;
      /**
       * The chat screen closed by this listener.
       */
      public final ChatActivity activity;

      public BackClickListener(ChatActivity outer)
      {
        IncrementalChange change = $change;
        // Assigned before any dispatch, so activity is set even when the constructor body is handed off.
        activity = outer;
        if (change != null)
        {
          Object[] args = new Object[2];
          String descriptor = "init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChatActivity;)Ljava/lang/Object;";
          // Slot 0 holds the array itself, so the replacement can write altered constructor arguments
          // back into it; the line after the dispatch reads outer back from slot 1.
          args[0] = args;
          args[1] = outer;
          Object[] initArgs = ((Object[])change._access$dispatch(descriptor, args));
          outer = (ChatActivity)args[1];
        }
        if (change != null)
        {
          // The constructor body runs in the replacement with the possibly rewritten outer, and
          // the local path then returns.
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChatActivity$BackClickListener;Lcom/peltera/live/activity/ChatActivity;)V", new Object[] { this, outer });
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
        // Finishing the activity also removes the hosted chat fragment.
        activity.finish();
      }

      // Lets hot-swapped code call Object's methods on this instance by signature hash.
      public static Object access$super(BackClickListener target, String signature, Object... args)
      {
        try
        {
          Object result;
          // Each known hash calls one private super$ wrapper. Any other hash falls to the default
          // branch and throws.
          switch (signature.hashCode())
          {
            case -2128160755:
              result = target.super$toString();
              break;
            case -1600833221:
              // Both arguments arrive boxed and are unboxed through Number before the call.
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
              // The message includes this listener's class, the signature and its hash.
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/ChatActivity$BackClickListener"));
          }
          return result;
        }
        catch (Throwable thrown)
        {
          // Exceptions from the wrapped call are rethrown as they are, without being wrapped.
          throw rethrow$(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
      {
        // The unchecked cast lets a checked throwable leave a method that declares no checked
        // exceptions.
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
        // Calls Object's clone directly, so any exception it raises is passed up through
        // access$super.
        return super.clone();
      }
    }
}
