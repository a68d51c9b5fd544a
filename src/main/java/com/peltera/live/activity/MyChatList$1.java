package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click listener whose only job is to close the owning MyChatList screen.
 */
public class MyChatList$1 implements View.OnClickListener {
  /**
   * While this holds a value, each method hands its work to it and skips its own body. It is read
   * once into a local per call, so a call sees one value throughout.
   */
  public static transient volatile IncrementalChange $change;
  public final MyChatList this$0;

  public MyChatList$1(MyChatList paramMyChatList) {
    IncrementalChange change = $change;
    this.this$0 = paramMyChatList;
    if (change != null) {
      Object[] arrayOfObject = new Object[2];
      // Slot 0 points at the array itself so the dispatcher can write results back into it. Slot 1
      // carries the argument and is read back after the call.
      arrayOfObject[0] = arrayOfObject;
      arrayOfObject[1] = paramMyChatList;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyChatList;)Ljava/lang/Object;", arrayOfObject);
      // The dispatcher may have replaced the argument. Only init$body sees the new value; this$0
      // was set above and keeps the original.
      paramMyChatList = (MyChatList) arrayOfObject[1];
    }
    // Runs after the argument step, so the replacement body gets this instance with this$0 already
    // assigned.
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyChatList$1;Lcom/peltera/live/activity/MyChatList;)V", new Object[] { this, paramMyChatList });
    }
  }

  @Override
  public void onClick(View paramView) {
    IncrementalChange change = $change;
    // Returning here means finish() is never called; closing the screen is left to the
    // replacement.
    if (change != null) {
      change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, paramView });
      return;
    }
    this.this$0.finish();
  }

  // Constructor used when a hot-swapped class is reloaded; picks the target constructor by its signature.
  MyChatList$1(Object[] arrayOfObject, InstantReloadException reloadException) {
    String signature = (String) arrayOfObject[0];
    // Matches on the hash of the signature string, not the string itself. Any unknown hash throws,
    // so no path leaves this$0 unassigned.
    switch (signature.hashCode()) {
      case -1968665286:
        // This branch takes no outer instance, so this$0 stays null.
        this.this$0 = null;
        break;
      case 574947299:
        this.this$0 = (MyChatList) arrayOfObject[1];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$1"));
    }
  }

  // Forwards calls from reloaded code to the Object methods of this instance.
  public static Object access$super(MyChatList$1 instance, String signature, Object... arrayOfObject) {
    try {
      Object result;
      // Picks the Object method by the hash of its signature. Numeric arguments are read through
      // Number, so any boxed numeric type is accepted.
      switch (signature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          instance.super$wait(((Number) arrayOfObject[0]).longValue(), ((Number) arrayOfObject[1]).intValue());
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
          instance.super$wait(((Number) arrayOfObject[0]).longValue());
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
        case 1403628309:
          {
            int hashCode = instance.super$hashCode();
            // Primitive results are boxed because every branch returns through one Object.
            result = new Integer(hashCode);
            break;
          }
        case 1814730534:
          {
            boolean equals = instance.super$equals(arrayOfObject[0]);
            result = new Boolean(equals);
            break;
          }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$1"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Exceptions from wait or clone leave unchanged rather than wrapped.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Through erasure the cast is never checked, so the original throwable, checked or not,
    // propagates. The RuntimeException return type only lets callers write "throw".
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
