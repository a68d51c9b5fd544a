package com.peltera.live.activity;

import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * Opens a chat with the conversation a user taps in the list.
 */
public class MyChatList$2 implements EaseConversationListFragment.EaseConversationListItemClickListener {
  /**
   * While set, each method hands its work to this and skips its own body. It is read once into a
   * local so one call uses a single value.
   */
  public static transient volatile IncrementalChange $change;
  public final MyChatList this$0;

  public MyChatList$2(MyChatList paramMyChatList) {
    IncrementalChange change = $change;
    this.this$0 = paramMyChatList;
    if (change != null) {
      Object[] arrayOfObject = new Object[2];
      // Slot 0 holds the array itself so the dispatcher can write results back into it. Slot 1
      // carries the argument and is read back after the call.
      arrayOfObject[0] = arrayOfObject;
      arrayOfObject[1] = paramMyChatList;
      change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyChatList;)Ljava/lang/Object;", arrayOfObject);
      // The argument may be replaced here. this$0 was already assigned above and keeps the
      // original; only init$body sees the replaced value.
      paramMyChatList = (MyChatList) arrayOfObject[1];
    }
    // Runs after the argument step, handing the replacement body this instance with this$0 set.
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyChatList$2;Lcom/peltera/live/activity/MyChatList;)V", new Object[] { this, paramMyChatList });
    }
  }

  @Override
  public void onListItemClicked(EMConversation paramEMConversation) {
    IncrementalChange change = $change;
    // Returning here means the chat screen opens only if the replacement starts it.
    if (change != null) {
      change._access$dispatch("onListItemClicked.(Lcom/hyphenate/chat/EMConversation;)V", new Object[] { this, paramEMConversation });
      return;
    }
    // The peer's user name goes in as "userId". The nickname is read from the last message's
    // "ChatUserNick" attribute, and null is passed on when the attribute is absent.
    this.this$0.startActivity(new Intent(this.this$0, ChatActivity.class).putExtra("userId", paramEMConversation.getUserName()).putExtra("ChatUserNick", paramEMConversation.getLastMessage().getStringAttribute("ChatUserNick", null)));
  }

  // Constructor used when a hot-swapped class is reloaded; picks the target constructor by its signature.
  MyChatList$2(Object[] arrayOfObject, InstantReloadException reloadException) {
    String signature = (String) arrayOfObject[0];
    // Matches on the hash of the signature string. An unknown hash throws, so this$0 is always
    // assigned or construction fails.
    switch (signature.hashCode()) {
      case -1968665286:
        // This branch takes no outer instance, so this$0 is null.
        this.this$0 = null;
        break;
      case 126250660:
        this.this$0 = (MyChatList) arrayOfObject[1];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$2"));
    }
  }

  // Forwards calls from reloaded code to the Object methods of this instance.
  public static Object access$super(MyChatList$2 instance, String signature, Object... arrayOfObject) {
    try {
      Object result;
      // Picks the Object method by the hash of its signature. Arguments are unboxed through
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
            // Boxed because every branch returns through one Object result.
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
              signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/activity/MyChatList$2"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Checked exceptions from wait, finalize or clone pass through unwrapped.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is erased and never checked, so the original throwable, checked or not, escapes as
    // is. The RuntimeException return type only allows "throw rethrow$(...)".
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
