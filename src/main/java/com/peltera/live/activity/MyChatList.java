/*
 * Shows a list of chat conversations in a fragment placed in R.id.fl_container, with a back view
 * that finishes the activity and an item tap that opens ChatActivity for the tapped conversation.
 * Both listeners are static nested classes that hold the activity in a final field instead of
 * capturing it implicitly. Each of their methods reads a static $change hook first; when the hook
 * is set, the call and its arguments go to the hook and the body shown is skipped. The reload
 * constructor and access$super let replacement code build instances and reach Object's methods
 * through string signatures, which are matched by their hash codes.
 */
package com.peltera.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.peltera.live.R;

/**
 * 私信列表：我的会话，点击进入与对方的聊天
 */
public class MyChatList extends BaseActivity {

    /**
     * The fragment is added only on a fresh start. After recreation the fragment manager restores
     * the fragment it already holds, and adding another would stack a second list in the same
     * container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat_list);
        findViewById(R.id.tv_back).setOnClickListener(new BackClickListener(this));
        if (savedInstanceState == null) {
            EaseConversationListFragment fragment = new EaseConversationListFragment();
            // Taps on list rows go to ConversationClickListener, which holds this activity so it
            // can start the chat screen from it.
            fragment.setConversationListItemClickListener(new ConversationClickListener(this));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    /**
     * Finishes the activity it was built with when the back view is clicked, unless a replacement
     * is installed in $change.
     */
    public static class BackClickListener implements View.OnClickListener {
      /**
       * One hook is shared by every instance of this class. It is volatile so a value set on one
       * thread is seen by the next call on any thread, and null means the bodies shown here run.
       */
      public static transient volatile IncrementalChange $change;
      public final MyChatList activity;

      public BackClickListener(MyChatList activity) {
        // The hook is read once into a local, so both dispatch steps below see the same value even
        // if $change changes in between.
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null) {
          // Slot 0 holds the array itself and slot 1 the constructor argument. The dispatcher may
          // overwrite slot 1, which is read back below.
          Object[] args = new Object[2];
          args[0] = args;
          args[1] = activity;
          change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyChatList;)Ljava/lang/Object;", args);
          // The dispatcher may have replaced the argument. Only init$body sees the new value; activity
          // was set above and keeps the original.
          activity = (MyChatList) args[1];
        }
        // Runs after the argument step, so the replacement body gets this instance with activity already
        // assigned.
        if (change != null) {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyChatList$BackClickListener;Lcom/peltera/live/activity/MyChatList;)V", new Object[] { this, activity });
        }
      }

      @Override
      public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
          // After dispatch the method returns at once, so finish() below runs only when no hook is
          // set.
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
          return;
        }
        // The activity passed to the constructor is finished, which is the same as pressing back
        // on this screen.
        this.activity.finish();
      }

      // Constructor used when a hot-swapped class is reloaded; picks the target constructor by its signature.
      BackClickListener(Object[] args, InstantReloadException reloadException) {
        // args[0] carries the target constructor's signature. In the branch that reads it, args[1]
        // carries the activity.
        String signature = (String) args[0];
        // Matches on the hash of the signature string, not the string itself. Any unknown hash throws,
        // so no path leaves activity unassigned.
        switch (signature.hashCode()) {
          case -1968665286:
            // This branch takes no outer instance, so activity stays null.
            this.activity = null;
            break;
          case 574947299:
            this.activity = (MyChatList) args[1];
            break;
          default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$BackClickListener"));
        }
      }

      // Forwards calls from reloaded code to the Object methods of this instance.
      public static Object access$super(BackClickListener instance, String signature, Object... args) {
        try {
          Object result;
          // Each known signature maps to exactly one Object method. Void methods yield null, and
          // int and boolean results are boxed, so the single Object return type fits every case.
          switch (signature.hashCode()) {
            case -2128160755:
              result = instance.super$toString();
              break;
            case -1600833221:
              // Numeric arguments arrive boxed and are unboxed through Number, so any Number
              // subclass is accepted for the timeout and the nanos.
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
                  signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$BackClickListener"));
          }
          return result;
        } catch (Throwable undeclared$) {
          // Checked exceptions from the wrapped calls, such as InterruptedException or
          // CloneNotSupportedException, leave unchanged. rethrow$ lets them pass through a method
          // that declares none.
          throw rethrow$(undeclared$);
        }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. The RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
      }

      /**
       * Each super$ helper calls Object's own implementation directly, bypassing any override, and
       * access$super routes to these helpers by signature.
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

    /**
     * Opens ChatActivity for a tapped conversation. The conversation's user name is passed as
     * "userId", and a nickname attribute read from its last message is passed as "ChatUserNick".
     */
    public static class ConversationClickListener implements EaseConversationListFragment.EaseConversationListItemClickListener {
      public static transient volatile IncrementalChange $change;
      /**
       * The activity serves as the Context for the Intent and as the caller of startActivity. The
       * listener itself is not a Context.
       */
      public final MyChatList activity;

      public ConversationClickListener(MyChatList activity) {
        // Same two-step hook as in BackClickListener: an argument step that may rewrite slot 1,
        // then a body step that receives this instance.
        IncrementalChange change = $change;
        this.activity = activity;
        if (change != null) {
          Object[] args = new Object[2];
          args[0] = args;
          args[1] = activity;
          change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyChatList;)Ljava/lang/Object;", args);
          // The argument may be replaced here. activity was already assigned above and keeps the
          // original; only init$body sees the replaced value.
          activity = (MyChatList) args[1];
        }
        // Runs after the argument step, handing the replacement body this instance with activity set.
        if (change != null) {
          change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyChatList$ConversationClickListener;Lcom/peltera/live/activity/MyChatList;)V", new Object[] { this, activity });
        }
      }

      @Override
      public void onListItemClicked(EMConversation conversation) {
        IncrementalChange change = $change;
        if (change != null) {
          // When the hook is set, the chat screen is not started here.
          change._access$dispatch("onListItemClicked.(Lcom/hyphenate/chat/EMConversation;)V", new Object[] { this, conversation });
          return;
        }
        // The null second argument is the fallback returned when the last message has no
        // "ChatUserNick" attribute, so that extra can be null. The user name is the
        // conversation's, not the message sender's.
        this.activity.startActivity(new Intent(this.activity, ChatActivity.class).putExtra("userId", conversation.getUserName()).putExtra("ChatUserNick", conversation.getLastMessage().getStringAttribute("ChatUserNick", null)));
      }

      // Constructor used when a hot-swapped class is reloaded; picks the target constructor by its signature.
      ConversationClickListener(Object[] args, InstantReloadException reloadException) {
        // Only the branch that reads args[1] gets a non-null activity. Every other known hash
        // assigns null, and an unknown hash throws.
        String signature = (String) args[0];
        // Matches on the hash of the signature string. An unknown hash throws, so activity is always
        // assigned or construction fails.
        switch (signature.hashCode()) {
          case -1968665286:
            // This branch takes no outer instance, so activity is null.
            this.activity = null;
            break;
          case 126250660:
            this.activity = (MyChatList) args[1];
            break;
          default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$ConversationClickListener"));
        }
      }

      // Forwards calls from reloaded code to the Object methods of this instance.
      public static Object access$super(ConversationClickListener instance, String signature, Object... args) {
        try {
          Object result;
          // Dispatch here matches access$super in BackClickListener case by case, and the
          // unknown-hash message names this class instead.
          switch (signature.hashCode()) {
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
            case 1403628309:
              {
                int hashCode = instance.super$hashCode();
                result = new Integer(hashCode);
                break;
              }
            case 1814730534:
              {
                boolean equals = instance.super$equals(args[0]);
                result = new Boolean(equals);
                break;
              }
            // clone() on an instance of a class that does not implement Cloneable throws
            // CloneNotSupportedException, which passes out through rethrow$.
            case 2025021518:
              result = instance.super$clone();
              break;
            default:
              throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$ConversationClickListener"));
          }
          return result;
        } catch (Throwable undeclared$) {
          // The original throwable is rethrown, not wrapped, so callers of access$super see the
          // real exception type.
          throw rethrow$(undeclared$);
        }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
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
}
