package com.peltera.live.activity;

import android.content.SharedPreferences;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeNickNameActivity$3 implements SendHttp.ResultListener {
  public static transient volatile IncrementalChange $change;

  public final ChangeNickNameActivity this$0;

  public final String val$nickName;

  /**
   * Used by a reloaded class. Slot 1 holds the activity and slot 2 the nick name; both stay null
   * when the no-argument constructor is named.
   */
  ChangeNickNameActivity$3(Object[] initializationParams, InstantReloadException noOp) {
    boolean bound = initializeWith(initializationParams, noOp);
    this.this$0 = bound ? (ChangeNickNameActivity) initializationParams[1] : null;
    this.val$nickName = bound ? (String) initializationParams[2] : null;
  }

  public ChangeNickNameActivity$3(final ChangeNickNameActivity activity, final String nickName) {
    this.this$0 = activity;
    this.val$nickName = nickName;
    beginInitialization(activity, nickName);
  }

  // Runs the constructor named by the first element; true when it binds the activity and nick name
  private boolean initializeWith(Object[] initialization, InstantReloadException noOp) {
    String name = (String) initialization[0];
    switch (name.hashCode()) {
      case -1968665286:
        return false;
      case -259235313:
        beginInitialization((ChangeNickNameActivity) initialization[1], (String) initialization[2]);
        return true;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$3"));
    }
  }

  @Override
  public void handleResult(String result) {
    IncrementalChange change = $change;
    if (change != null) {
      // A reloaded handleResult takes over completely, and nothing is saved here.
      change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] {this, result});
      return;
    }
    try {
      JSONObject json = new JSONObject(result);
      // optBoolean gives false when "success" is missing or not a boolean, so such replies also
      // show the failure tip.
      if (json.optBoolean("success")) {
        SharedPreferences.Editor edit = MyApplication.getSharedPreferences().edit();
        edit.putString("nick", val$nickName);
        // commit writes synchronously, so the new nick is stored before the activity closes.
        edit.commit();
        // The activity closes only after a successful reply; on failure it stays open for another
        // try.
        this$0.finish();
      }else{
        TipstUtils.show("修改失败");
      }
    }catch (JSONException e) {
      // A reply that is not valid JSON prints the trace and shows the failure tip; the activity
      // stays open.
      e.printStackTrace();
      TipstUtils.show("修改失败");
    }
  }

  // Lets a reloaded class pick the constructor to run and then run the constructor body
  private void beginInitialization(ChangeNickNameActivity activity, String nickName) {
    // Read once so the args and body dispatches see the same change.
    IncrementalChange change = $change;
    if (change != null) {
      Object[] initializationParams = new Object[3];
      // The array holds itself in slot 0, then the activity and nick name, matching the argument
      // order in the signature string.
      initializationParams[0] = initializationParams;
      initializationParams[1] = activity;
      initializationParams[2] = nickName;
      Object[] initialization = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeNickNameActivity;Ljava/lang/String;)Ljava/lang/Object;",
          initializationParams);
      // Both arguments are read back after dispatch, so the body receives any values the reloaded
      // class replaced.
      activity = (ChangeNickNameActivity) initializationParams[1];
      nickName = (String) initializationParams[2];
      initializeWith(initialization, null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeNickNameActivity$3;Lcom/peltera/live/activity/ChangeNickNameActivity;Ljava/lang/String;)V",
          new Object[] {this, activity, nickName});
    }
  }

  /**
   * Gives a reloaded class access to the Object methods of this instance, chosen by the name's
   * hash. Unknown names throw with the name, its hash and the class path.
   */
  public static Object access$super(ChangeNickNameActivity$3 instance, String name, Object... args) {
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
              name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$3"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Exceptions leave unwrapped; rethrow$ always throws.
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
