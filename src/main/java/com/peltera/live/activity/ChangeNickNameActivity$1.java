package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 返回
 *
 */
public class ChangeNickNameActivity$1 implements View.OnClickListener {
  public static transient volatile IncrementalChange $change;

  public final ChangeNickNameActivity this$0;

  /**
   * Used by a reloaded class. The fields are bound only when the constructor name selects the
   * activity constructor; for the no-argument name they stay null.
   */
  ChangeNickNameActivity$1(Object[] initializationParams, InstantReloadException noOp) {
    boolean bound = initializeWith(initializationParams, noOp);
    this.this$0 = bound ? (ChangeNickNameActivity) initializationParams[1] : null;
  }

  public ChangeNickNameActivity$1(final ChangeNickNameActivity activity) {
    this.this$0 = activity;
    beginInitialization(activity);
  }

  // Runs the constructor named by the first element; true when it binds the activity
  private boolean initializeWith(Object[] initialization, InstantReloadException noOp) {
    String name = (String) initialization[0];
    switch (name.hashCode()) {
      case -1968665286:
        return false;
      case 1839695107:
        beginInitialization((ChangeNickNameActivity) initialization[1]);
        return true;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$1"));
    }
  }

  @Override
  public void onClick(View v) {
    IncrementalChange change = $change;
    if (change != null) {
      // A reloaded onClick replaces this whole method, so the code after the return does not run.
      change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {this, v});
      return;
    }
    this$0.finish();
  }

  // Lets a reloaded class pick the constructor to run and then run the constructor body
  private void beginInitialization(ChangeNickNameActivity activity) {
    // Read once so both dispatches below use the same change, even if the field is replaced in
    // between.
    IncrementalChange change = $change;
    if (change != null) {
      Object[] initializationParams = new Object[2];
      // Slot 0 holds the array itself and slot 1 the activity. The reloaded class gets this array
      // and returns one whose first element names the constructor to run.
      initializationParams[0] = initializationParams;
      initializationParams[1] = activity;
      Object[] initialization = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeNickNameActivity;)Ljava/lang/Object;",
          initializationParams);
      // Read back after dispatch, so a value the reloaded class stored in slot 1 is the one passed
      // to the body.
      activity = (ChangeNickNameActivity) initializationParams[1];
      initializeWith(initialization, null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeNickNameActivity$1;Lcom/peltera/live/activity/ChangeNickNameActivity;)V",
          new Object[] {this, activity});
    }
  }

  /**
   * Lets a reloaded class call the Object methods of this instance. The hash of the name picks the
   * method, primitive results come back boxed, and an unknown name throws.
   */
  public static Object access$super(ChangeNickNameActivity$1 instance, String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          instance.super$finalize();
          result = null;
          break;
        case -1166127280:
          instance.super$notify();
          result = null;
          break;
        case -1021472056:
          instance.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          instance.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = instance.super$getClass();
          break;
        case 244142972:
          instance.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = instance.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$1"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // rethrow$ never returns. The throw only satisfies the compiler, and checked exceptions from
      // wait, finalize or clone leave unwrapped.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$notifyAll() {
    super.notifyAll();
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
