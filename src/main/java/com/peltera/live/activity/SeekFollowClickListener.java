/*
 * Click listener tied to a SeekActivity. When the static $change is set, onClick hands the click
 * to its _access$dispatch together with this listener and the view. The constructor uses the same
 * hook in two steps: init$args may swap the argument, and init$body then receives it. access$super
 * lets the replacement code reach this instance's Object methods.
 */
package com.peltera.live.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

  public class SeekFollowClickListener implements View.OnClickListener {
    /**
     * Shared by all instances. It is volatile, so a value set on one thread is visible to the next
     * call on another. Each method reads it once into a local.
     */
    public static transient volatile IncrementalChange $change;
    public final SeekActivity activity;

    public SeekFollowClickListener(SeekActivity seekActivity) {
      IncrementalChange incrementalChange = $change;
      // This field is set before dispatch, so a replaced argument reaches only init$body, not
      // activity.
      this.activity = seekActivity;
      if (incrementalChange != null) {
        // Instant Run 补丁可替换构造参数
        Object[] initArgs = new Object[2];
        // Slot 0 points to the array itself and slot 1 carries the argument, which is read back
        // after dispatch as the possibly replaced activity.
        initArgs[0] = initArgs;
        initArgs[1] = seekActivity;
        incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SeekActivity;)Ljava/lang/Object;", initArgs);
        seekActivity = (SeekActivity) initArgs[1];
      }
      // Runs only when a hook exists, and passes this together with the possibly swapped argument.
      if (incrementalChange != null) {
        incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/SeekFollowClickListener;Lcom/peltera/live/activity/SeekActivity;)V", new Object[]{this, seekActivity});
      }
    }

    public void onClick(View view) {
      IncrementalChange incrementalChange = $change;
      if (incrementalChange != null) {
        // The view is passed along with this, so the replacement body can see both the listener
        // and the clicked view.
        incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      }
    }

    // 供 Instant Run 补丁调用 Object 的原始方法
    public static Object access$super(SeekFollowClickListener instance, String methodSignature, Object... args) {
      try {
        Object result;
        // The switch selects by methodSignature's hashCode and calls the matching private super$
        // helper. Void calls return null, and int and boolean results are boxed. A hash with no
        // matching case throws InstantReloadException with the signature and class name.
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
                methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/SeekFollowClickListener"));
        }
        return result;
      } catch (Throwable undeclared) {
        // Rethrows the caught Throwable unchanged, whether checked or not.
        throw rethrow$(undeclared);
      }
    }

    /**
     * Erasure turns the cast into a no-op, so any Throwable escapes undeclared. The method never
     * returns normally; its return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * These helpers call Object's own implementation through super, which access$super cannot
     * reach directly from a static method.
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
