/*
 * A Handler tied to one MainActivity that, whenever it handles a message itself, first runs the
 * default Handler.handleMessage and then calls the static MainActivity.setExit with that activity
 * and false. Both constructors store the activity before any dispatch, and both bind to the
 * constructing thread's Looper, so handling happens on that thread. When $change holds an
 * IncrementalChange, the constructor body and handleMessage are handed to it instead. access$super
 * exposes every Handler and Object method, as the superclass implements it, to that replacement
 * code, picking a super$ helper by the hash of a method key and boxing primitive results, while
 * rethrow$ lets checked exceptions pass through.
 */
package com.peltera.live.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Handler whose every delivered message ends by calling MainActivity.setExit with false on the
 * activity it was built for. Apart from the two constructors and handleMessage, the class only
 * routes calls for the IncrementalChange held in $change.
 */
public class MessageResetHandler extends Handler {
  /**
   * Held for the handler's lifetime and passed to setExit on each message handled without a
   * replacement; the handler keeps a strong reference to the activity while it is reachable.
   */
  public final MainActivity activity;

  /**
   * Volatile and static, so one replacement applies to every instance; each method reads it into a
   * local once.
   */
  public static transient volatile IncrementalChange $change;

  // Instant Run reload constructor, selected by the hash of the original constructor signature
  MessageResetHandler(Object[] args, InstantReloadException reloadException) {
    // Handler's no-argument constructor binds to the current thread's Looper and throws if that
    // thread has none.
    super();
    String signature = (String) args[0];
    MainActivity outerActivity = null;
    // Five keys are accepted, and only one of them reads an argument; the switch compares hashes
    // only, with no string check.
    switch (signature.hashCode()) {
      case -1683340634:
        break;
      case 282580031:
        break;
      case 1043251363:
        // Only this key carries an activity in args[1]. Every other known key leaves activity
        // null, and handleMessage would then pass null to setExit.
        outerActivity = (MainActivity) args[1];
        break;
      case 1085487441:
        break;
      case 1259199064:
        break;
      default:
        throw new InstantReloadException(
            String.format("String switch could not find '%s' with hashcode %s in %s",
                new Object[] { signature, Integer.valueOf(signature.hashCode()),
                    "com/peltera/live/activity/MessageResetHandler" }));
    }
    this.activity = outerActivity;
  }

  public MessageResetHandler(MainActivity activity) {
    // Same Looper rule as above: construct on a thread with a prepared Looper, e.g. the main
    // thread, and messages are then handled there.
    super();
    IncrementalChange change = $change;
    // Assigned before dispatch so a replacement body finds activity already set.
    this.activity = activity;
    if (change != null) {
      change._access$dispatch(
        "init$body.(Lcom/peltera/live/activity/MessageResetHandler;Lcom/peltera/live/activity/MainActivity;)V",
        new Object[] { this, activity });
    }
  }

  @Override
  public void handleMessage(Message msg) {
    IncrementalChange change = $change;
    // With a replacement installed, neither the default handling nor setExit runs here; the
    // replacement decides both.
    if (change != null) {
      change._access$dispatch("handleMessage.(Landroid/os/Message;)V",
        new Object[] { this, msg });
    } else {
      // Handler.handleMessage does nothing by default, so what, arg1, arg2 and obj are never read;
      // any message triggers the call below.
      super.handleMessage(msg);
      // setExit is static and takes the activity explicitly, so it acts on the activity stored in
      // this handler.
      MainActivity.setExit(this.activity, false);
    }
  }

  /**
   * Keys for overloads differ, and the case is chosen by hash rather than argument count, e.g.
   * obtainMessage has five cases taking zero, one, two, three or four arguments; args must match
   * the shape the matched case reads, or a ClassCastException or ArrayIndexOutOfBoundsException
   * passes through the catch unchanged.
   */
  public static Object access$super(MessageResetHandler instance, String methodKey, Object... args) {
    try {
      Object result;
      switch (methodKey.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -2100490980:
          // Per Handler's contract, a null token removes every pending callback and message on
          // this handler.
          instance.super$removeCallbacksAndMessages(args[0]);
          result = null;
          break;
        case -1943593085: {
          // Times are read with Number.longValue, so an Integer or Long in args both work;
          // postAtTime expects a time on the SystemClock.uptimeMillis clock.
          boolean postAtTime = instance.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
          // Handler's boolean reports whether the runnable was placed in the queue; it is boxed
          // because the method returns Object.
          result = new Boolean(postAtTime);
          break;
        }
        case -1921215897: {
          // This overload tags the runnable with args[1] as a token, so removeCallbacks or
          // removeCallbacksAndMessages with that token can drop it.
          boolean postAtTime = instance.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
          result = new Boolean(postAtTime);
          break;
        }
        case -1829913693:
          result = instance.super$getLooper();
          break;
        case -1759533234: {
          boolean sendEmptyMessageAtTime = instance.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(),
              ((Number) args[1]).longValue());
          result = new Boolean(sendEmptyMessageAtTime);
          break;
        }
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
        case -842766737:
          // Returns a pooled Message whose target is this handler; nothing is queued until a send
          // method is called with it.
          result = instance.super$obtainMessage(((Number) args[0]).intValue());
          break;
        case -756875587: {
          boolean sendMessage = instance.super$sendMessage((Message) args[0]);
          result = new Boolean(sendMessage);
          break;
        }
        case -732574752:
          result = instance.super$obtainMessage();
          break;
        case -712101345:
          instance.super$notifyAll();
          result = null;
          break;
        case -686646420:
          // Removes pending messages with this what value only; posted runnables are untouched.
          instance.super$removeMessages(((Number) args[0]).intValue());
          result = null;
          break;
        case -580870615: {
          boolean post = instance.super$post((Runnable) args[0]);
          result = new Boolean(post);
          break;
        }
        case -430052461:
          result = instance.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
          break;
        case -99070389:
          instance.super$removeCallbacks((Runnable) args[0], args[1]);
          result = null;
          break;
        case 40891567: {
          // The time is absolute uptime, not a delay; sendMessageDelayed below takes a delay
          // relative to now instead.
          boolean sendMessageAtTime = instance.super$sendMessageAtTime((Message) args[0],
              ((Number) args[1]).longValue());
          result = new Boolean(sendMessageAtTime);
          break;
        }
        case 72182663:
          // Handler.dispatchMessage calls handleMessage virtually, so a message dispatched through
          // this key still reaches the override above and its setExit call, unless the message or
          // handler has its own callback.
          instance.super$dispatchMessage((Message) args[0]);
          result = null;
          break;
        case 201261558:
          result = instance.super$getClass();
          break;
        case 244142972:
          instance.super$wait();
          result = null;
          break;
        case 312901767:
          instance.super$dump((Printer) args[0], (String) args[1]);
          result = null;
          break;
        case 417794120:
          instance.super$removeMessages(((Number) args[0]).intValue(), args[1]);
          result = null;
          break;
        case 459287294: {
          boolean sendEmptyMessage = instance.super$sendEmptyMessage(((Number) args[0]).intValue());
          result = new Boolean(sendEmptyMessage);
          break;
        }
        case 474783820: {
          boolean sendEmptyMessageDelayed = instance.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(),
              ((Number) args[1]).longValue());
          result = new Boolean(sendEmptyMessageDelayed);
          break;
        }
        case 620931958: {
          boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue(), args[1]);
          result = new Boolean(hasMessages);
          break;
        }
        case 655322159:
          instance.super$removeCallbacks((Runnable) args[0]);
          result = null;
          break;
        case 673877017:
          // Reaches Handler's own empty handleMessage, so unlike a normal delivery this path never
          // calls setExit.
          instance.super$handleMessage((Message) args[0]);
          result = null;
          break;
        case 684780417: {
          // Puts the message ahead of everything already queued, so it is handled before earlier
          // messages.
          boolean sendMessageAtFrontOfQueue = instance.super$sendMessageAtFrontOfQueue((Message) args[0]);
          result = new Boolean(sendMessageAtFrontOfQueue);
          break;
        }
        case 729126170: {
          boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue());
          result = new Boolean(hasMessages);
          break;
        }
        case 739937715:
          result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
              ((Number) args[2]).intValue(), args[3]);
          break;
        case 794156929: {
          // The delay is in milliseconds from now; the boolean again tells whether queuing
          // succeeded.
          boolean postDelayed = instance.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
          result = new Boolean(postDelayed);
          break;
        }
        case 876961291: {
          boolean sendMessageDelayed = instance.super$sendMessageDelayed((Message) args[0],
              ((Number) args[1]).longValue());
          result = new Boolean(sendMessageDelayed);
          break;
        }
        case 1115937034:
          // Returns Handler's descriptive name for the message, taken from its callback or its
          // what value.
          result = instance.super$getMessageName((Message) args[0]);
          break;
        case 1306133805: {
          boolean postAtFrontOfQueue = instance.super$postAtFrontOfQueue((Runnable) args[0]);
          result = new Boolean(postAtFrontOfQueue);
          break;
        }
        case 1403628309: {
          int hashCode = instance.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1515933839:
          result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
              ((Number) args[2]).intValue());
          break;
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(
              String.format("String switch could not find '%s' with hashcode %s in %s",
                  new Object[] { methodKey, Integer.valueOf(methodKey.hashCode()),
                      "com/peltera/live/activity/MessageResetHandler" }));
      }
      // Void helpers leave result null, so the caller receives null for them.
      return result;
    } catch (Throwable undeclared) {
      // rethrow$ always throws, so this throw never completes; it only gives the method an exit
      // that Java's flow check accepts.
      throw rethrow$(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the exception keeps its real type and no
    // wrapper is added.
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  /**
   * Each super$ helper calls the Handler or Object implementation directly, skipping overrides in
   * this class; access$super reaches them only through its keys.
   */
  private void super$removeCallbacksAndMessages(Object token) {
    super.removeCallbacksAndMessages(token);
  }

  private boolean super$postAtTime(Runnable runnable, long uptimeMillis) {
    return super.postAtTime(runnable, uptimeMillis);
  }

  private boolean super$postAtTime(Runnable runnable, Object token, long uptimeMillis) {
    return super.postAtTime(runnable, token, uptimeMillis);
  }

  private Looper super$getLooper() {
    return super.getLooper();
  }

  private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
    return super.sendEmptyMessageAtTime(what, uptimeMillis);
  }

  private void super$wait(long millis, int nanos) throws InterruptedException {
    super.wait(millis, nanos);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long millis) throws InterruptedException {
    super.wait(millis);
  }

  private Message super$obtainMessage(int what) {
    return super.obtainMessage(what);
  }

  private boolean super$sendMessage(Message message) {
    return super.sendMessage(message);
  }

  private Message super$obtainMessage() {
    return super.obtainMessage();
  }

  private void super$notifyAll() {
    super.notifyAll();
  }

  private void super$removeMessages(int what) {
    super.removeMessages(what);
  }

  private boolean super$post(Runnable runnable) {
    return super.post(runnable);
  }

  private Message super$obtainMessage(int what, Object obj) {
    return super.obtainMessage(what, obj);
  }

  private void super$removeCallbacks(Runnable runnable, Object token) {
    super.removeCallbacks(runnable, token);
  }

  private boolean super$sendMessageAtTime(Message message, long uptimeMillis) {
    return super.sendMessageAtTime(message, uptimeMillis);
  }

  private void super$dispatchMessage(Message message) {
    super.dispatchMessage(message);
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private void super$dump(Printer printer, String prefix) {
    super.dump(printer, prefix);
  }

  private void super$removeMessages(int what, Object obj) {
    super.removeMessages(what, obj);
  }

  private boolean super$sendEmptyMessage(int what) {
    return super.sendEmptyMessage(what);
  }

  private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
    return super.sendEmptyMessageDelayed(what, delayMillis);
  }

  private boolean super$hasMessages(int what, Object obj) {
    return super.hasMessages(what, obj);
  }

  private void super$removeCallbacks(Runnable runnable) {
    super.removeCallbacks(runnable);
  }

  /**
   * Calls Handler's empty handleMessage, not this class's override, so no setExit call happens
   * here.
   */
  private void super$handleMessage(Message message) {
    super.handleMessage(message);
  }

  private boolean super$sendMessageAtFrontOfQueue(Message message) {
    return super.sendMessageAtFrontOfQueue(message);
  }

  private boolean super$hasMessages(int what) {
    return super.hasMessages(what);
  }

  private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
    return super.obtainMessage(what, arg1, arg2, obj);
  }

  private boolean super$postDelayed(Runnable runnable, long delayMillis) {
    return super.postDelayed(runnable, delayMillis);
  }

  private boolean super$sendMessageDelayed(Message message, long delayMillis) {
    return super.sendMessageDelayed(message, delayMillis);
  }

  private String super$getMessageName(Message message) {
    return super.getMessageName(message);
  }

  private boolean super$postAtFrontOfQueue(Runnable runnable) {
    return super.postAtFrontOfQueue(runnable);
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private Message super$obtainMessage(int what, int arg1, int arg2) {
    return super.obtainMessage(what, arg1, arg2);
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
