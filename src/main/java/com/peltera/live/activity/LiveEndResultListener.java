/*
 * Receives the reply to the live.end request that WatchLiveListener sends when playback finishes,
 * and keeps that listener in outer. When the static $change field holds an IncrementalChange, the
 * constructor body and handleResult are routed to it through _access$dispatch, passing a method
 * key string and an argument array with this first. access$super lets that replacement code call
 * Object's own methods on an instance, choosing a super$ helper by the hash of its key. rethrow$
 * lets checked exceptions from those helpers leave access$super unwrapped.
 */
package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.SendHttp;

public class LiveEndResultListener implements SendHttp.ResultListener {
  /**
   * Set by both constructors; stays null when the reload constructor receives the key that carries
   * no listener.
   */
  public final WatchLiveListener outer;

  /**
   * Shared by all instances; volatile so a replacement set on one thread is seen on another, and
   * each method copies it into a local once so one call works with a single value.
   */
  public static transient volatile IncrementalChange $change;

  // Instant Run reload constructor, selected by the hash of the original constructor signature
  LiveEndResultListener(Object[] args, InstantReloadException reloadException) {
    String signature = (String) args[0];
    WatchLiveListener outerListener = null;
    // The switch is on the int hash alone, with no string comparison, so any key whose hash
    // matches a case is accepted; every other hash reaches default and throws.
    switch (signature.hashCode()) {
      // This key supplies no arguments, so outer is left null.
      case -1968665286:
        break;
      case 579023203:
        // args[1] must be a WatchLiveListener or the cast throws ClassCastException.
        outerListener = (WatchLiveListener) args[1];
        break;
      default:
        throw new InstantReloadException(
            String.format("String switch could not find '%s' with hashcode %s in %s",
                new Object[] { signature, Integer.valueOf(signature.hashCode()),
                    "com/peltera/live/activity/LiveEndResultListener" }));
    }
    this.outer = outerListener;
  }

  public LiveEndResultListener(WatchLiveListener outerListener) {
    IncrementalChange change = $change;
    // outer is assigned before dispatch so the replacement body already sees it set.
    this.outer = outerListener;
    if (change != null) {
      change._access$dispatch(
        "init$body.(Lcom/peltera/live/activity/LiveEndResultListener;Lcom/peltera/live/activity/WatchLiveListener;)V",
        new Object[] { this, outerListener });
    }
  }

  @Override
  public void handleResult(String result) {
    IncrementalChange change = $change;
    // With no replacement installed, the result string is ignored; nothing here reads it.
    if (change != null) {
      change._access$dispatch("handleResult.(Ljava/lang/String;)V",
        new Object[] { this, result });
    }
  }

  /**
   * Each case reads args by position and casts, e.g. the two-argument wait key needs args[0] and
   * args[1] as Numbers; a wrong type throws ClassCastException, which the catch passes on
   * unchanged.
   */
  public static Object access$super(LiveEndResultListener instance, String methodKey, Object... args) {
    try {
      Object result;
      switch (methodKey.hashCode()) {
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
          // Primitive results are boxed because access$super returns Object; void helpers yield
          // null.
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
          throw new InstantReloadException(
              String.format("String switch could not find '%s' with hashcode %s in %s",
                  new Object[] { methodKey, Integer.valueOf(methodKey.hashCode()),
                      "com/peltera/live/activity/LiveEndResultListener" }));
      }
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
    // The cast to T is unchecked and erased, so the thrown object keeps its real type, checked or
    // not.
    throw (T) thrown;
  }

  /**
   * Each super$ helper calls Object's implementation directly, skipping any override in this
   * class, which is how access$super reaches it.
   */
  private String super$toString() {
    return super.toString();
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
