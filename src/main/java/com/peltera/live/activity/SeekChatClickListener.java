/*
 * Opens ChatActivity for the user at a fixed row of the search results. It passes userId from
 * Common.getEaseIdFromUno applied to that row's uno, and ChatUserNick from the row's nick. The row
 * is read from the activity's seekList when the click happens, not at construction. When the
 * static $change hook is set, the constructor and onClick hand their work to it. access$super lets
 * patched code call Object's own methods on an instance, selected by signature.
 */
package com.peltera.live.activity;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.Common;

public class SeekChatClickListener implements View.OnClickListener {
  /**
   * While this is null every method runs its own body; once it is set, each method forwards to it
   * instead.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * Its seekList is read and its startActivity is called on each click.
   */
  public final SeekActivity activity;
  /**
   * The position is captured when the listener is built and never changes afterwards.
   */
  public final int position;

  public SeekChatClickListener(SeekActivity seekActivity, int position) {
    // $change is read once, so both checks below agree.
    IncrementalChange incrementalChange = $change;
    this.activity = seekActivity;
    // This is set before dispatch, so a replaced position reaches only init$body, not the position field.
    this.position = position;
    if (incrementalChange != null) {
      // Instant Run 补丁可替换构造参数
      Object[] initArgs = new Object[3];
      // Slot 0 is the array itself and slot 1 the activity; the patch may overwrite either slot.
      initArgs[0] = initArgs;
      initArgs[1] = seekActivity;
      // The int is boxed so a patch can replace it in slot 2, and it is unboxed below through
      // Number.
      initArgs[2] = new Integer(position);
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SeekActivity;I)Ljava/lang/Object;", initArgs);
      // Reading the slots back lets a patch swap the arguments that init$body receives.
      seekActivity = (SeekActivity) initArgs[1];
      position = ((Number) initArgs[2]).intValue();
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/SeekChatClickListener;Lcom/peltera/live/activity/SeekActivity;I)V", new Object[]{this, seekActivity, new Integer(position)});
    }
  }

  public void onClick(View view) {
    IncrementalChange incrementalChange = $change;
    // When a patch is set, the intent below is never built. Otherwise position indexes seekList as
    // it is at click time, so a list with fewer than position+1 rows throws
    // IndexOutOfBoundsException.
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
    } else
      this.activity.startActivity(new Intent(this.activity, ChatActivity.class).putExtra("userId", Common.getEaseIdFromUno(SeekActivity.getSeekList(this.activity).get(this.position).getUno())).putExtra("ChatUserNick", SeekActivity.getSeekList(this.activity).get(this.position).getNick()));
  }

  // 供 Instant Run 补丁调用 Object 的原始方法
  public static Object access$super(SeekChatClickListener instance, String methodSignature, Object... args) {
    try {
      Object result;
      // Only the hash of methodSignature is compared, and each case calls the matching Object
      // method.
      switch (methodSignature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          // Arguments arrive boxed and are unboxed through Number, so any numeric box type fits.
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
          // Primitive results are boxed to fit the Object return type.
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          // This class does not implement Cloneable, so Object.clone throws
          // CloneNotSupportedException, which leaves through the catch below.
          result = instance.super$clone();
          break;
        default:
          // An unknown signature throws InstantReloadException naming the signature, its hash and
          // this class, and the catch passes it on unchanged.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/SeekChatClickListener"));
      }
      return result;
    } catch (Throwable undeclared) {
      // rethrow$ passes any throwable on unwrapped.
      throw rethrow$(undeclared);
    }
  }

  /**
   * Casting to the erased T lets any throwable, checked or not, leave without a throws clause; the
   * RuntimeException return type only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Each super$ helper calls Object's implementation through super, which gives access$super a
   * direct route to it.
   */
  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException {
    // Each wait helper throws IllegalMonitorStateException unless the caller holds this object's
    // monitor.
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable {
    // finalize is declared to throw Throwable, which the catch in access$super rethrows as it is.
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
