/*
 * A TimerTask that, when run, asks the input method service to show the soft keyboard for one
 * view. The activity and view are fixed at construction. run looks up the manager from the view's
 * own context, so the view must be non-null by the time the task fires. A non-null $change sends
 * the constructor and run to a replacement, and access$super gives that replacement TimerTask and
 * Object behaviour such as cancel and scheduledExecutionTime.
 */
package com.peltera.live.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.TimerTask;

public class ShowKeyboardTask extends TimerTask
{
  /**
   * Replacement slot shared by all instances; it is volatile so a change made on another thread is
   * seen here.
   */
  public static transient volatile IncrementalChange $change;
  public final BaseActivity activity;
  public final View view;

  public ShowKeyboardTask(BaseActivity activity, View view)
  {
    IncrementalChange change = $change;
    // The fields are set before the replacement check, so activity and view hold their values even
    // when a replacement body handles construction.
    this.activity = activity;
    this.view = view;
    if (change != null)
    {
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/ShowKeyboardTask;Lcom/peltera/live/activity/BaseActivity;Landroid/view/View;)V", new Object[] { this, activity, view });
      return;
    }
  }

  @Override
  public void run()
  {
    // Without a replacement, run casts the system service to InputMethodManager and calls
    // showSoftInput with flags 0, meaning neither SHOW_IMPLICIT nor SHOW_FORCED; the returned
    // boolean is dropped. A null view or a missing service throws NullPointerException on the
    // thread that runs the task.
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    ((InputMethodManager)this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
  }

  // Calls the superclass implementation picked by the hash of its method signature.
  public static Object access$super(ShowKeyboardTask self, String methodName, Object... args)
  {
    try
    {
      Object result;
      // Branches on the hash of the method string; the cases cover TimerTask's cancel and
      // scheduledExecutionTime besides the Object methods.
      switch (methodName.hashCode())
      {
        case -2128160755:
          result = self.super$toString();
          break;
        case -1929064749:
        {
          // The long result is boxed as Long so it can be returned as Object.
          long scheduledExecutionTime = self.super$scheduledExecutionTime();
          result = new Long(scheduledExecutionTime);
          break;
        }
        case -1600833221:
          self.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          self.super$finalize();
          result = null;
          break;
        case -1166127280:
          self.super$notify();
          result = null;
          break;
        case -1021472056:
          self.super$wait(((Number)args[0]).longValue());
          result = null;
          break;
        case -712101345:
          self.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = self.super$getClass();
          break;
        case 244142972:
          self.super$wait();
          result = null;
          break;
        case 1403628309:
        {
          int hashCode = self.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534:
        {
          boolean equals = self.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 1887430149:
        {
          // cancel's boolean result is boxed the same way.
          boolean cancel = self.super$cancel();
          result = new Boolean(cancel);
          break;
        }
        case 2025021518:
          result = self.super$clone();
          break;
        default:
          // An unmatched string raises InstantReloadException naming the string, its hash and this
          // class.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/activity/ShowKeyboardTask"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Checked exceptions such as InterruptedException from wait pass out unwrapped through
      // rethrow$.
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The erased cast throws the original object; T is inferred as RuntimeException at the call
    // site.
    throw (T)thrown;
  }

  /**
   * Private wrappers let the static access$super reach the inherited TimerTask and Object methods.
   */
  private String super$toString()
  {
    return super.toString();
  }

  private long super$scheduledExecutionTime()
  {
    return super.scheduledExecutionTime();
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

  private boolean super$cancel()
  {
    return super.cancel();
  }

  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
