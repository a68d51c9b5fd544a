package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class SeekPageResultListener implements SendHttp.ResultListener {
  public static transient volatile IncrementalChange $change;
  public final SeekActivity activity;

  public SeekPageResultListener(SeekActivity seekActivity) {
    // $change is read once, so both checks below see the same patch state.
    IncrementalChange incrementalChange = $change;
    this.activity = seekActivity;
    if (incrementalChange != null) {
      // Instant Run 补丁可替换构造参数
      Object[] initArgs = new Object[2];
      initArgs[0] = initArgs;
      initArgs[1] = seekActivity;
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/SeekActivity;)Ljava/lang/Object;", initArgs);
      seekActivity = (SeekActivity) initArgs[1];
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/SeekPageResultListener;Lcom/peltera/live/activity/SeekActivity;)V", new Object[]{this, seekActivity});
    }
  }

  public void handleResult(String result) {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
    } else if ((result == null) || result.isEmpty()) {
      SeekActivity.previousPage(activity);
      SeekActivity.getSeekListView(activity).onRefreshComplete();
    } else
      try {
        SeekActivity.getSeekListView(activity).onRefreshComplete();
        // The parsed entity is stored first, and every later step reads it back through
        // getAttentionFansListEntity.
        SeekActivity.setAttentionFansListEntity(this.activity, GsonUtils.fromJson(result, AttentionFansListEntity.class));
        if (SeekActivity.getAttentionFansListEntity(this.activity).getSuccess()) {
          // An empty result list leaves the list and the adapter untouched, and undoes the page
          // increment like a failure.
          if (SeekActivity.getAttentionFansListEntity(this.activity).getResult().size() > 0) {
            // When getPage is 1, old entries are cleared before the new ones are appended. Any
            // other value appends to what is there.
            if ((SeekActivity.getPage(this.activity) == 1) && (SeekActivity.getSeekList(this.activity) != null)) {
              SeekActivity.getSeekList(this.activity).clear();
            }
            SeekActivity.getSeekList(this.activity).addAll(SeekActivity.getAttentionFansListEntity(this.activity).getResult());
            int resultSize = SeekActivity.getAttentionFansListEntity(this.activity).getResult().size();
            // This is a ceiling division. For example, getRowCount 25 and getPageSize 10 give 25 %
            // 10 = 5, so 25 / 10 + 1 = 3, while 20 and 10 give exactly 2. A zero getPageSize throws
            // ArithmeticException, which the catch below absorbs.
            if (SeekActivity.getAttentionFansListEntity(this.activity).getRowCount() % SeekActivity.getPageSize(this.activity) == 0) {
              SeekActivity.setPageTotal(this.activity, SeekActivity.getAttentionFansListEntity(this.activity).getRowCount() / SeekActivity.getPageSize(this.activity));
            } else {
              SeekActivity.setPageTotal(this.activity, SeekActivity.getAttentionFansListEntity(this.activity).getRowCount() / SeekActivity.getPageSize(this.activity) + 1);
            }
            if (SeekActivity.getPage(this.activity) > 1) {
              SeekActivity.getAdapter(this.activity).notifyDataSetChanged();
              SeekActivity.getSeekListView(this.activity).onRefreshComplete();
              // This runs before setLastIndex below, so the selection uses the value stored by the
              // previous response.
              if (resultSize == 1) {
                SeekActivity.getSeekListView(this.activity).getRefreshableView().setSelection(SeekActivity.getLastIndex(this.activity) - 1);
              }
              // This is stored after notifyDataSetChanged, so getCount includes the rows just
              // appended.
              SeekActivity.setLastIndex(this.activity, SeekActivity.getAdapter(this.activity).getCount() - 1);
            } else {
              // When getPage is not above 1, a new adapter is built on getSeekList and the item
              // click listener is attached again.
              SeekActivity.setAdapter(this.activity, new AttentionFansListAdapter(this.activity, SeekActivity.getSeekList(this.activity)));
              SeekActivity.getSeekListView(this.activity).setAdapter(SeekActivity.getAdapter(this.activity));
              SeekActivity.getSeekListView(this.activity).setOnItemClickListener(new SeekRowClickListener(this));
              SeekActivity.setLastIndex(this.activity, SeekActivity.getAdapter(this.activity).getCount() - 1);
            }
          } else {
            SeekActivity.previousPage(this.activity);
          }
        }
        else {
          // The page was not loaded, so the next pull-up asks for it again.
          SeekActivity.previousPage(this.activity);
          TipstUtils.show("获取数据失败");
        }
      }
      catch (Exception e) {
        // Any exception, including a parse failure, counts as a failure. Steps already done stay
        // applied.
        SeekActivity.previousPage(this.activity);
        TipstUtils.show("获取数据失败");
        return;
      }
  }

  // 供 Instant Run 补丁调用 Object 的原始方法
  public static Object access$super(SeekPageResultListener instance, String methodSignature, Object... args) {
    try {
      Object result;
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
              methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/SeekPageResultListener"));
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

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
