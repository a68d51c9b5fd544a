/*
 * Shows the leaderboard layout, and its back arrow closes the screen. BackClickListener reads the
 * static $change field on each use. When it is set, construction and onClick are handed to that
 * IncrementalChange object through _access$dispatch; when it is null, the listener simply finishes
 * the activity. A second constructor and access$super pick their targets by the hash code of a
 * signature string, and an unknown hash throws InstantReloadException.
 */
package com.peltera.live.activity;

import android.os.Bundle;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;

/**
 * 排行榜
 */
public class PaiHangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_hang);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    }

    public static class BackClickListener implements View.OnClickListener {
      /**
       * Null means the listener's own code runs; volatile makes a value set on another thread
       * visible to the next call.
       */
      public static transient volatile IncrementalChange $change;
      public final PaiHangActivity activity;

      public BackClickListener(PaiHangActivity activity) {
        // Read once into a local, so both checks below act on the same value even if the field
        // changes meanwhile.
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null) {
          Object[] args = new Object[2];
          // Slot 0 holds the array itself and slot 1 the constructor argument, and the array is
          // handed over whole so the dispatch can write replacements into it.
          args[0] = args;
          args[1] = activity;
          change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/PaiHangActivity;)Ljava/lang/Object;", args);
          // Picks up a replaced argument for init$body only. activity was set above and keeps the value
          // originally passed.
          activity = (PaiHangActivity) args[1];
        }
        // Runs after the argument step, so the replacement body gets this instance with activity
        // assigned.
        if (change != null) {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/PaiHangActivity$BackClickListener;Lcom/peltera/live/activity/PaiHangActivity;)V", new Object[] { this, activity });
        }
      }

      @Override
      public void onClick(View view) {
        IncrementalChange change = $change;
        // Once handed off, the local finish call below is skipped.
        if (change != null) {
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
          return;
        }
        this.activity.finish();
      }

      // Constructor used when a hot-swapped class is reloaded; picks the target constructor by its signature.
      BackClickListener(Object[] args, InstantReloadException reloadException) {
        // args[0] must be a String; anything else fails with ClassCastException before the switch.
        String signature = (String) args[0];
        // Matches on the hash of the signature string. An unknown hash throws, so construction never
        // finishes with activity unassigned.
        switch (signature.hashCode()) {
          case -1968665286:
            // This branch takes no outer instance, so activity stays null.
            this.activity = null;
            break;
          case 1754080121:
            this.activity = (PaiHangActivity) args[1];
            break;
          default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/PaiHangActivity$BackClickListener"));
        }
      }

      // Forwards calls from reloaded code to the Object methods of this instance.
      public static Object access$super(BackClickListener instance, String signature, Object... args) {
        try {
          Object result;
          // Selects one of the private super$ wrappers below by the signature's hash. The wrappers
          // exist because a static method cannot call super on the instance directly.
          switch (signature.hashCode()) {
            case -2128160755:
              result = instance.super$toString();
              break;
            case -1600833221:
              // Arguments arrive as Object, so the timeouts are unboxed through Number.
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
            case 1403628309:
              {
                int hashCode = instance.super$hashCode();
                // Primitive results are boxed so every branch yields an Object; void targets yield
                // null.
                result = new Integer(hashCode);
                break;
              }
            case 1814730534:
              {
                boolean equals = instance.super$equals(args[0]);
                result = new Boolean(equals);
                break;
              }
            case 2025021518:
              result = instance.super$clone();
              break;
            default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/PaiHangActivity$BackClickListener"));
          }
          return result;
        } catch (Throwable undeclared$) {
          // Checked exceptions from wait, finalize or clone leave through rethrow$. Its
          // RuntimeException return type lets this line be written as a throw, though rethrow$
          // never returns.
          throw rethrow$(undeclared$);
        }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is erased and not checked at run time, so the original
        // throwable is thrown unchanged.
        throw (T) thrown;
      }

      /**
       * Each wrapper calls the Object implementation via super, bypassing any replacement that
       * $change would route to.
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
}
