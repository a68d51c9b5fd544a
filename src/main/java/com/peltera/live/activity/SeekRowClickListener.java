/*
 * Handles taps on rows of SeekActivity's seek list. SeekPageResultListener creates it, passing
 * itself, when it builds a fresh adapter for the first page, and the activity is reached through
 * that listener's activity field. A tap reads the getSeekList entry one below the tapped position
 * and compares its getUno with the uno saved in MyApplication's shared preferences. A match shows
 * a tip; any other row opens showUserDialog with the same index. When $change is set, the tap goes
 * to its _access$dispatch instead.
 */
package com.peltera.live.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.utils.TipstUtils;

public class SeekRowClickListener implements AdapterView.OnItemClickListener {
  /**
   * Shared by all instances and volatile, so each call sees the latest value. Each method reads it
   * once into a local.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * This is the SeekPageResultListener that created this listener; the activity is reached through its
   * activity field.
   */
  public final SeekPageResultListener resultListener;

  public SeekRowClickListener(SeekPageResultListener resultListener) {
    IncrementalChange incrementalChange = $change;
    // Assigned before the hook runs, so a listener swapped by init$args reaches only init$body,
    // not this field.
    this.resultListener = resultListener;
    if (incrementalChange != null) {
      // Instant Run 补丁可替换构造参数
      Object[] initArgs = new Object[2];
      // Slot 0 is the array itself and slot 1 the argument, read back after dispatch.
      initArgs[0] = initArgs;
      initArgs[1] = resultListener;
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SeekPageResultListener;)Ljava/lang/Object;", initArgs);
      resultListener = (SeekPageResultListener) initArgs[1];
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/SeekRowClickListener;Lcom/peltera/live/activity/SeekPageResultListener;)V", new Object[]{this, resultListener});
    }
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
      // The int position and long id are boxed into Integer and Long so they fit the Object array
      // passed to the hook.
      incrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, parent, view, new Integer(position), new Long(id)});
    } else if (SeekActivity.getSeekList(this.resultListener.activity).get(position - 1).getUno().equals(MyApplication.getSharedPreferences().getString("uno", ""))) {
      // Reached when the entry at position - 1 of getSeekList has a getUno equal to the string
      // stored under uno in MyApplication's shared preferences, read with an empty string as the
      // default.
      TipstUtils.show("这个是你自己哦");
    } else {
      // Uses the same shifted index as the check. For example, a tap at position 3 checks entry 2
      // and opens the dialog for entry 2.
      SeekActivity.showUserDialog(this.resultListener.activity, position - 1);
    }
  }

  // 供 Instant Run 补丁调用 Object 的原始方法
  public static Object access$super(SeekRowClickListener instance, String methodSignature, Object... args) {
    try {
      Object result;
      // The switch matches methodSignature by hashCode and calls the matching private super$
      // helper. Void calls return null, and int and boolean results are boxed. An unmatched hash
      // throws InstantReloadException naming the signature and this class.
      switch (methodSignature.hashCode()) {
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
              methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/SeekRowClickListener"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Any caught Throwable is rethrown unchanged, so the method declares nothing.
      throw rethrow$(undeclared);
    }
  }

  /**
   * The erased cast lets any Throwable, checked or not, escape undeclared. The method never
   * returns; its return type only makes throw rethrow$(...) valid.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * These helpers reach Object's implementation through super, which the static access$super
   * cannot call directly.
   */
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
