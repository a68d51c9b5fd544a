/*
 * Closes a Dialog when a view on a SeekActivity screen is clicked. The constructor stores the
 * activity and the dialog, and onClick dismisses that dialog. The constructor and onClick each
 * read the static $change first. When it is set, the work goes through its _access$dispatch with a
 * method signature string instead of the body here. access$super lets that replacement body call
 * back into this instance's Object methods.
 */
package com.peltera.live.activity;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

  public class SeekDialogCloseListener implements View.OnClickListener {
    /**
     * Static, so one value is shared by every instance of this class. Volatile, so a value set on
     * one thread is seen by later calls on others. Each method copies it into a local once, so a
     * single call sees one consistent value.
     */
    public static transient volatile IncrementalChange $change;
    public final SeekActivity activity;
    /**
     * This is the dialog that onClick dismisses. It is final, so one listener always closes the
     * same dialog.
     */
    public final Dialog dialog;

    public SeekDialogCloseListener(SeekActivity seekActivity, Dialog dialog) {
      IncrementalChange incrementalChange = $change;
      // Both fields are assigned before the hook runs, so arguments swapped by init$args reach
      // only init$body, never activity or dialog.
      this.activity = seekActivity;
      this.dialog = dialog;
      if (incrementalChange != null) {
        // Instant Run 补丁可替换构造参数
        Object[] initArgs = new Object[3];
        // Slot 0 holds the array itself and slots 1 and 2 hold the arguments. Slots 1 and 2 are
        // read back after dispatch as the possibly replaced values.
        initArgs[0] = initArgs;
        initArgs[1] = seekActivity;
        initArgs[2] = dialog;
        incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SeekActivity;Landroid/app/Dialog;)Ljava/lang/Object;", initArgs);
        seekActivity = (SeekActivity) initArgs[1];
        dialog = (Dialog) initArgs[2];
      }
      if (incrementalChange != null) {
        incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/SeekDialogCloseListener;Lcom/peltera/live/activity/SeekActivity;Landroid/app/Dialog;)V", new Object[]{this, seekActivity, dialog});
      }
    }

    public void onClick(View view) {
      IncrementalChange incrementalChange = $change;
      // When a patch is present, it handles the click on its own and the dismiss below is skipped.
      if (incrementalChange != null) {
        incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      } else {
        this.dialog.dismiss();
      }
    }

    // 供 Instant Run 补丁调用 Object 的原始方法
    public static Object access$super(SeekDialogCloseListener instance, String methodSignature, Object... args) {
      try {
        Object result;
        // The switch matches methodSignature by its hashCode and calls the Object method through a
        // private super$ helper. Void calls yield null, and int and boolean results are boxed. An
        // unmatched hash throws InstantReloadException naming the signature and this class.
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
                methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/SeekDialogCloseListener"));
        }
        return result;
      } catch (Throwable undeclared) {
        // Any Throwable, checked or not, is rethrown unchanged, so access$super needs no throws
        // clause.
        throw rethrow$(undeclared);
      }
    }

    /**
     * The cast to T is erased at run time, so this throws any Throwable without declaring it. It
     * never returns; the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's version directly, so a caller gets it even when this class
     * or a subclass overrides the method.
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
