/*
 * Drives paging for SeekActivity's pull-to-refresh list. A pull-down reloads page 1. A pull-up
 * first advances the page counter with nextPage, then asks getData for that page only while it
 * does not pass getPageTotal. SeekPageResultListener sets that total from each response and calls
 * previousPage to take back the increment when a load fails or returns no rows. So this listener
 * and that one share the page, total and list state kept on the activity. Both refresh methods
 * defer to $change when it is set.
 */
package com.peltera.live.activity;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.utils.TipstUtils;

public class SeekRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  /**
   * Static and volatile, so every instance sees the latest value set on any thread. Each method
   * copies it into a local once.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * All paging state is read and changed through SeekActivity's static helpers, passing this
   * activity.
   */
  public final SeekActivity activity;

  public SeekRefreshListener(SeekActivity seekActivity) {
    IncrementalChange incrementalChange = $change;
    // This field is set before any patch runs, so an argument replaced by init$args reaches only
    // init$body, not activity.
    this.activity = seekActivity;
    if (incrementalChange != null) {
      // Instant Run 补丁可替换构造参数
      Object[] initArgs = new Object[2];
      // Slot 0 is the array itself and slot 1 the argument, which is read back after dispatch.
      initArgs[0] = initArgs;
      initArgs[1] = seekActivity;
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SeekActivity;)Ljava/lang/Object;", initArgs);
      seekActivity = (SeekActivity) initArgs[1];
    }
    // Hands this and the possibly swapped activity to init$body when a hook is present.
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/SeekRefreshListener;Lcom/peltera/live/activity/SeekActivity;)V", new Object[]{this, seekActivity});
    }
  }


  //下拉刷新
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
      // When a hook is present it replaces both the reload and the indicator close below.
      incrementalChange._access$dispatch("onPullDownToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, refreshView});
    } else {
      // A pull-down always passes 1, whatever getPage holds, and closes the refresh indicator
      // at once.
      SeekActivity.getData(activity, 1);
      SeekActivity.getSeekListView(activity).onRefreshComplete();
    }
  }


  //上拉加载更多
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
      // With a hook present, neither the page increment nor the load below runs here.
      incrementalChange._access$dispatch("onPullUpToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[]{this, refreshView});
    } else {
      // Advances the page counter shared with SeekPageResultListener, which calls previousPage to
      // undo this when the load fails or yields no rows.
      SeekActivity.nextPage(activity);
      // The increment above runs first, so both the comparison and the value passed on use the
      // advanced value. For example, getPageTotal of 3 and an advanced getPage of 3 still load; 4
      // shows the tip.
      if (SeekActivity.getPageTotal(activity) >= SeekActivity.getPage(activity)) {
        SeekActivity.getData(activity, SeekActivity.getPage(activity));
      } else {
        // Reached once the advanced page is past getPageTotal. No request is made, and the
        // indicator is closed so the pull does not stay in the refreshing state.
        TipstUtils.show("嗨~别拉了，都已经见底了");
        SeekActivity.getSeekListView(activity).onRefreshComplete();
      }
    }
  }

  // 供 Instant Run 补丁调用 Object 的原始方法
  public static Object access$super(SeekRefreshListener instance, String methodSignature, Object... args) {
    try {
      Object result;
      // The switch matches methodSignature by hashCode and calls the Object method through the
      // private super$ helpers. Void results become null, and int and boolean results are boxed.
      // An unknown hash throws InstantReloadException naming the signature and this class.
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
              methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/SeekRefreshListener"));
      }
      return result;
    } catch (Throwable undeclared) {
      // The caught Throwable passes through unchanged, checked exceptions included.
      throw rethrow$(undeclared);
    }
  }

  /**
   * The cast to T is erased, so rethrow$ throws any Throwable without a throws clause. It never
   * returns; the return type only allows throw rethrow$(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Each helper calls Object's own implementation through super, which access$super cannot reach
   * directly from a static method.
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
