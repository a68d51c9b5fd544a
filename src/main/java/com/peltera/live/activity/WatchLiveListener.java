/*
 * Listens to playback callbacks through OnWatchListener for one live stream, keeping the hosting
 * activity, the watch fragment and the live identifier fixed from construction. When
 * onPlayStatusChanged reports the finished status, it shows a tip, finishes the fragment, and then
 * sends the live.end request with the fragment's activity as context, handing the reply to a new
 * LiveEndResultListener that points back to this listener. When $change holds an
 * IncrementalChange, the constructor body and both callbacks are routed to it. access$super
 * exposes Object's methods to that replacement code.
 */
package com.peltera.live.activity;

import android.app.Activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.seldenex.yeepolive.listener.OnWatchListener;
import com.peltera.live.fragment.WatchLiveFragment;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import java.util.HashMap;
import java.util.Map;

import nativeInterface.playerView;

/**
 * Playback listener for one live stream. On VPC_PLAY_FINISHED it closes the watch fragment and reports
 * the end of the live identified by liveId.
 */
public class WatchLiveListener implements OnWatchListener {
  /**
   * Set by both constructors; onPlayStatusChanged reaches an activity through
   * fragment.getActivity() rather than through this field.
   */
  public final MainActivity activity;
  public final WatchLiveFragment fragment;
  /**
   * Sent as the liveId request parameter; HashMap accepts a null value, so a null id is put into
   * the map as it is.
   */
  public final String liveId;

  public static transient volatile IncrementalChange $change;

  // Instant Run reload constructor, selected by the hash of the original constructor signature
  WatchLiveListener(Object[] args, InstantReloadException reloadException) {
    String signature = (String) args[0];
    MainActivity outerActivity = null;
    WatchLiveFragment watchFragment = null;
    String watchLiveId = null;
    // Only the second key carries arguments, read from args[1], args[2] and args[3] in that order;
    // the other key leaves all three fields null.
    switch (signature.hashCode()) {
      case -1968665286:
        break;
      case -1117729126:
        outerActivity = (MainActivity) args[1];
        watchFragment = (WatchLiveFragment) args[2];
        watchLiveId = (String) args[3];
        break;
      default:
        throw new InstantReloadException(
            String.format("String switch could not find '%s' with hashcode %s in %s",
                new Object[] { signature, Integer.valueOf(signature.hashCode()),
                    "com/peltera/live/activity/WatchLiveListener" }));
    }
    this.activity = outerActivity;
    this.fragment = watchFragment;
    this.liveId = watchLiveId;
  }

  public WatchLiveListener(MainActivity activity, WatchLiveFragment fragment, String liveId)
  {
    IncrementalChange change = $change;
    this.activity = activity;
    this.fragment = fragment;
    this.liveId = liveId;
    // All three fields are set before dispatch, so a replacement body sees them already assigned.
    if (change != null) {
      change._access$dispatch(
        "init$body.(Lcom/peltera/live/activity/WatchLiveListener;Lcom/peltera/live/activity/MainActivity;Lcom/peltera/live/fragment/WatchLiveFragment;Ljava/lang/String;)V",
        new Object[] { this, activity, fragment, liveId });
    }
  }

  public void onPrePlay(Activity watchActivity) {
    IncrementalChange change = $change;
    if (change != null) {
      // With no replacement installed, this callback does nothing before playback starts.
      change._access$dispatch("onPrePlay.(Landroid/app/Activity;)V",
        new Object[] { this, watchActivity });
    }
  }

  /**
   * status is boxed for dispatch because the argument array holds Objects.
   */
  public void onPlayStatusChanged(Activity watchActivity, int status) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("onPlayStatusChanged.(Landroid/app/Activity;I)V",
        new Object[] { this, watchActivity, new Integer(status) });
    }
    else if (status == playerView.VPC_PLAY_FINISHED) {
      // Only VPC_PLAY_FINISHED is acted on; every other value is ignored. The tip tells the viewer that
      // the live has ended and the room is being left.
      TipstUtils.show("直播已结束，退出直播间！");
      // finish is called on the fragment stored here, not on the watchActivity passed to this
      // callback.
      this.fragment.finish();
      // The request parameters hold the liveId entry only; for a liveId of "42" the map is
      // {liveId=42}.
      Map<String, String> params = new HashMap<>();
      params.put("liveId", this.liveId);
      // The params map, the false flag and the null argument are passed to SendHttp as they are,
      // and the new LiveEndResultListener keeps this listener as its outer field.
      SendHttp.SendHttpRequest(this.fragment.getActivity(), "live.end", params, false,
        null, new LiveEndResultListener(this));
    }
  }

  /**
   * Only Object's methods are offered, since the listener extends no other class; a hash matching
   * no case throws InstantReloadException.
   */
  public static Object access$super(WatchLiveListener instance, String methodKey, Object... args) {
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
                      "com/peltera/live/activity/WatchLiveListener" }));
      }
      // Void helpers leave result null, and primitive results arrive boxed.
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
    // The erased cast lets a checked exception leave access$super without being declared or
    // wrapped.
    throw (T) thrown;
  }

  /**
   * Each super$ helper calls Object's implementation directly; access$super is the only caller.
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
