/*
 * Lets the user change their nick. onCreate fills the edit box from the "nick" preference, the
 * back button finishes the screen, and the save button submits the trimmed text together with the
 * "uno" preference through SendHttp as "user.upd". NickNameResultListener reads the reply: when
 * its JSON "success" is true it stores the new nick and closes the screen, otherwise it shows a
 * failure tip. Each of the three listener classes has a static volatile $change. When $change is
 * set, construction, onClick and handleResult are handed to its _access$dispatch and the local
 * bodies are skipped, and access$super lets it call the Object methods by name.
 */
package com.peltera.live.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.MyApplication;
import com.peltera.live.R;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {
    /**
     * Set in onCreate and read by submit. It holds the text that is sent.
     */
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        ((TextView) findViewById(R.id.tv_title)).setText("修改昵称");
        et_content = (EditText) findViewById(R.id.et_content);
        // With no stored nick, the box starts empty because of the "" default.
        et_content.setText(MyApplication.getSharedPreferences().getString("nick", ""));
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        // Both listeners hold this activity. Back only finishes it, and save goes through the
        // static submit bridge.
        findViewById(R.id.tv_save).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * 提交新昵称，成功后保存并返回
     */
    private void submit() {
        // Trimming means a box of only spaces submits an empty nick; no length or emptiness check
        // happens here.
        String nickName = et_content.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // If no "uno" is stored, the request is sent with an empty string for it.
        params.put("uno", MyApplication.getSharedPreferences().getString("uno", ""));
        params.put("nick", nickName);
        // The listener keeps its own copy of nickName, so the value saved on success is the one
        // that was sent, even if the box changes while the request is running.
        SendHttp.SendHttpRequest(this, "user.upd", params, false, null, new NickNameResultListener(this, nickName));
    }

    /**
     * Static bridge that SaveClickListener calls to run the private submit on the given activity.
     */
    static void submit(ChangeNickNameActivity activity) {
        activity.submit();
    }

    /**
     * 返回
     *
     */
    public static class BackClickListener implements View.OnClickListener {
      /**
       * Shared by every instance of this listener. Each method copies it into a local once, so the
       * null check and the dispatch both use the same value.
       */
      public static transient volatile IncrementalChange $change;

      public final ChangeNickNameActivity activity;

      /**
       * Used on the dispatched path. activity comes from element 1 only when initializeWith
       * reports that it bound the activity; otherwise activity is left null.
       */
      BackClickListener(Object[] initializationParams, InstantReloadException noOp) {
        boolean bound = initializeWith(initializationParams, noOp);
        this.activity = bound ? (ChangeNickNameActivity) initializationParams[1] : null;
      }

      /**
       * The field is assigned before beginInitialization. With $change null that call does
       * nothing, so this is an ordinary constructor.
       */
      public BackClickListener(final ChangeNickNameActivity activity) {
        this.activity = activity;
        beginInitialization(activity);
      }

      // Runs the constructor named by the first element; true when it binds the activity
      private boolean initializeWith(Object[] initialization, InstantReloadException noOp) {
        String name = (String) initialization[0];
        // The name is matched by its String hash code. One case binds nothing and returns false;
        // the other runs beginInitialization with element 1 and returns true. Any other name
        // throws InstantReloadException, whose message gives the name, its hash and this class.
        switch (name.hashCode()) {
          case -1968665286:
            return false;
          case 1839695107:
            beginInitialization((ChangeNickNameActivity) initialization[1]);
            return true;
          default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$BackClickListener"));
        }
      }

      @Override
      public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
          // The handler receives this and the view as its argument array and decides the whole
          // click. The local finish below is skipped.
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {this, v});
          return;
        }
        activity.finish();
      }

      // Lets a reloaded class pick the constructor to run and then run the constructor body
      private void beginInitialization(ChangeNickNameActivity activity) {
        IncrementalChange change = $change;
        if (change != null) {
          // A two-slot array is built: slot 0 holds the array itself and slot 1 holds the
          // activity. It is passed to the "init$args" dispatch.
          Object[] initializationParams = new Object[2];
          initializationParams[0] = initializationParams;
          initializationParams[1] = activity;
          Object[] initialization = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeNickNameActivity;)Ljava/lang/Object;",
              initializationParams);
          // Slot 1 is read back after the dispatch, so a handler that replaced it changes which
          // activity the "init$body" dispatch receives.
          activity = (ChangeNickNameActivity) initializationParams[1];
          // The array returned by the handler chooses which constructor branch initializeWith
          // runs.
          initializeWith(initialization, null);
        }
        // A second check on the same local. The body dispatch runs after the args step whenever
        // $change was non-null at entry.
        if (change != null) {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeNickNameActivity$BackClickListener;Lcom/peltera/live/activity/ChangeNickNameActivity;)V",
              new Object[] {this, activity});
        }
      }

      /**
       * Calls the Object method picked by the hash of name on instance, by way of the matching
       * private super$ helper. Arguments for wait are unboxed through Number, so any boxed numeric
       * type is accepted. hashCode and equals results are boxed, and the void methods return null.
       */
      public static Object access$super(BackClickListener instance, String name, Object... args) {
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
              // The int is boxed because the method returns Object. For example, a hash of 42
              // comes back as an Integer holding 42.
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
            // An unknown name throws instead of returning null, so a caller cannot mistake it for
            // a void result.
            default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$BackClickListener"));
          }
          return result;
        } catch (Throwable undeclared$) {
          // Checked exceptions such as InterruptedException or CloneNotSupportedException pass
          // through rethrow$ unchanged, without being wrapped.
          throw rethrow$(undeclared$);
        }
      }

      // Rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable object is thrown as it
        // is. The RuntimeException return type lets the caller write throw rethrow$(...) with no
        // return value after it.
        throw (T) thrown;
      }

      private String super$toString() {
        // Each super$ helper calls Object's own method directly, skipping any override in this
        // class, and gives access$super a private name it can call.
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

    public static class SaveClickListener implements View.OnClickListener {
      /**
       * Same role as BackClickListener.$change: one value shared by every save listener, read once
       * per call.
       */
      public static transient volatile IncrementalChange $change;

      public final ChangeNickNameActivity activity;

      /**
       * Used by a reloaded class. activity is bound only for the activity constructor; the no-argument
       * name leaves it null.
       */
      SaveClickListener(Object[] initializationParams, InstantReloadException noOp) {
        boolean bound = initializeWith(initializationParams, noOp);
        this.activity = bound ? (ChangeNickNameActivity) initializationParams[1] : null;
      }

      /**
       * The field is assigned first. beginInitialization only acts when $change is set.
       */
      public SaveClickListener(final ChangeNickNameActivity activity) {
        this.activity = activity;
        beginInitialization(activity);
      }

      // Runs the constructor named by the first element; true when it binds the activity
      private boolean initializeWith(Object[] initialization, InstantReloadException noOp) {
        String name = (String) initialization[0];
        // Same dispatch scheme as in BackClickListener: one hash binds nothing, another runs
        // beginInitialization with element 1, and any other name throws with this class in the
        // message.
        switch (name.hashCode()) {
          case -1968665286:
            return false;
          case -1761879484:
            beginInitialization((ChangeNickNameActivity) initialization[1]);
            return true;
          default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$SaveClickListener"));
        }
      }

      @Override
      public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
          // When a reloaded class is present it handles the click alone, and submit is not called.
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {this, v});
          return;
        }
        // Delegates the click to ChangeNickNameActivity.submit with the hosting activity.
        ChangeNickNameActivity.submit(activity);
      }

      // Lets a reloaded class pick the constructor to run and then run the constructor body
      private void beginInitialization(ChangeNickNameActivity activity) {
        IncrementalChange change = $change;
        if (change != null) {
          // The array layout is the same as in BackClickListener: slot 0 is the array itself and
          // slot 1 is the activity, which is read back after "init$args" before "init$body" is
          // dispatched.
          Object[] initializationParams = new Object[2];
          initializationParams[0] = initializationParams;
          initializationParams[1] = activity;
          Object[] initialization = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeNickNameActivity;)Ljava/lang/Object;",
              initializationParams);
          activity = (ChangeNickNameActivity) initializationParams[1];
          initializeWith(initialization, null);
        }
        if (change != null) {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeNickNameActivity$SaveClickListener;Lcom/peltera/live/activity/ChangeNickNameActivity;)V",
              new Object[] {this, activity});
        }
      }

      /**
       * Same mapping from name hashes to Object methods as BackClickListener.access$super, with
       * this class named in the error.
       */
      public static Object access$super(SaveClickListener instance, String name, Object... args) {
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
                  name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$SaveClickListener"));
          }
          return result;
        } catch (Throwable undeclared$) {
          // Any Throwable from a super$ helper leaves through rethrow$ as the original object.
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
        // clone is reached through Object, so for this class it throws CloneNotSupportedException,
        // which propagates through access$super.
        return super.clone();
      }
    }

    public static class NickNameResultListener implements SendHttp.ResultListener {
      /**
       * Shared by every result listener and read once per call, as in the two click listeners.
       */
      public static transient volatile IncrementalChange $change;

      public final ChangeNickNameActivity activity;

      /**
       * The nick as it was submitted. It is written to the "nick" preference only after a
       * successful reply.
       */
      public final String nickName;

      /**
       * Both fields are bound together. When initializeWith returns true, slot 1 gives the
       * activity and slot 2 the nick; otherwise both stay null.
       */
      NickNameResultListener(Object[] initializationParams, InstantReloadException noOp) {
        boolean bound = initializeWith(initializationParams, noOp);
        this.activity = bound ? (ChangeNickNameActivity) initializationParams[1] : null;
        this.nickName = bound ? (String) initializationParams[2] : null;
      }

      public NickNameResultListener(final ChangeNickNameActivity activity, final String nickName) {
        this.activity = activity;
        this.nickName = nickName;
        // Both fields are set before beginInitialization, so the normal path keeps the values
        // passed in.
        beginInitialization(activity, nickName);
      }

      // Runs the constructor named by the first element; true when it binds the activity and nick name
      private boolean initializeWith(Object[] initialization, InstantReloadException noOp) {
        String name = (String) initialization[0];
        // The binding case reads slots 1 and 2 as activity and nick. Any unlisted name throws,
        // naming this class.
        switch (name.hashCode()) {
          case -1968665286:
            return false;
          case -259235313:
            beginInitialization((ChangeNickNameActivity) initialization[1], (String) initialization[2]);
            return true;
          default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$NickNameResultListener"));
        }
      }

      @Override
      public void handleResult(String result) {
        IncrementalChange change = $change;
        if (change != null) {
          // When dispatched, the handler gets this and the raw reply, and none of the JSON
          // handling below runs.
          change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] {this, result});
          return;
        }
        try {
          JSONObject json = new JSONObject(result);
          // optBoolean returns false when "success" is absent, so a reply without that key counts
          // as a failure and shows the tip.
          if (json.optBoolean("success")) {
            SharedPreferences.Editor edit = MyApplication.getSharedPreferences().edit();
            edit.putString("nick", nickName);
            // commit writes the preference synchronously, so the new nick is stored before finish
            // closes the screen.
            edit.commit();
            activity.finish();
          }else{
            // On failure the activity stays open, so the user can edit and save again.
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
        IncrementalChange change = $change;
        if (change != null) {
          // The array has three slots: the array itself, the activity and the nick. Slots 1 and 2
          // are read back after "init$args", so the handler can replace either one before
          // "init$body".
          Object[] initializationParams = new Object[3];
          initializationParams[0] = initializationParams;
          initializationParams[1] = activity;
          initializationParams[2] = nickName;
          Object[] initialization = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/ChangeNickNameActivity;Ljava/lang/String;)Ljava/lang/Object;",
              initializationParams);
          activity = (ChangeNickNameActivity) initializationParams[1];
          nickName = (String) initializationParams[2];
          initializeWith(initialization, null);
        }
        if (change != null) {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/ChangeNickNameActivity$NickNameResultListener;Lcom/peltera/live/activity/ChangeNickNameActivity;Ljava/lang/String;)V",
              new Object[] {this, activity, nickName});
        }
      }

      /**
       * Same name-to-Object-method mapping as in the other two listeners. Arguments are unboxed
       * for wait and results are boxed for hashCode and equals.
       */
      public static Object access$super(NickNameResultListener instance, String name, Object... args) {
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
                  name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/ChangeNickNameActivity$NickNameResultListener"));
          }
          return result;
        } catch (Throwable undeclared$) {
          // Checked exceptions from the helpers leave through rethrow$ without being wrapped.
          throw rethrow$(undeclared$);
        }
      }

      // Rethrows a checked exception without declaring it
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the same Throwable. The declared return value is never
        // produced.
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

      /**
       * As in the other listeners, each super$ helper reaches Object's implementation for
       * access$super.
       */
      private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
      }
    }
}
