/*
 * Applies each page of the attention list returned by the server and keeps MyAttentionActivity's
 * paging state in step. handleResult parses the reply into an AttentionFansListEntity stored on
 * the activity. It appends the rows to the activity's list, clearing the list first on page 1, and
 * derives the page total from rowCount and the page size. On page 1 it builds a new
 * AttentionFansListAdapter and row click listener. Later pages notify the existing adapter and
 * update the last index. Each failure path calls previousPage so the counter points back at the
 * last page loaded: an empty reply, success false, zero rows, or any exception.
 */
package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.adapter.AttentionFansListAdapter;
import com.peltera.live.entity.AttentionFansListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

/**
 * 获取数据
 */
public class MyAttentionPageResultListener implements SendHttp.ResultListener {
	
	public transient static volatile IncrementalChange $change;
	/**
	 * All reads and writes of the list, page, adapter and last index go through static accessors
	 * on this activity.
	 */
	public final MyAttentionActivity activity;
	
	
	/**
	 * activity is stored before init$args, so a replaced args[1] only reaches init$body.
	 */
	public MyAttentionPageResultListener(MyAttentionActivity activity) {
		IncrementalChange change = $change;
		this.activity = activity;
		if(change != null) {
			Object[] args = new Object[2];
			args[0] = args;
			args[1] = activity;
			change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/MyAttentionActivity;)Ljava/lang/Object;", args);
			activity = (MyAttentionActivity) args[1];
		}
		if(change != null)
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionPageResultListener;Lcom/peltera/live/activity/MyAttentionActivity;)V", new Object[] {
				this, activity
			});
	}
	
	@Override
	public void handleResult(String jsonResult) {
		// Read once so the check and the dispatch use the same value.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[] {
				this, jsonResult
			});
		} else {
			// For a null or empty reply, the requested page is given back through previousPage and
			// the indicator is stopped before returning.
			if (jsonResult == null || jsonResult.isEmpty()) {
	            MyAttentionActivity.previousPage(activity);
	            //停止刷新
	            MyAttentionActivity.getAttentionListView(activity).onRefreshComplete();
	            return;
			}
			//停止刷新
			MyAttentionActivity.getAttentionListView(activity).onRefreshComplete();
			try {
				// The entity is stored on the activity first, and every later step reads it back
				// from there. Any exception from here on, including one from fromJson, goes to the
				// catch below.
				MyAttentionActivity.setAttentionFansListEntity(activity,
						GsonUtils.fromJson(jsonResult,
								AttentionFansListEntity.class));
				if (MyAttentionActivity.getAttentionFansListEntity(activity).getSuccess()) {
					// A successful response with an empty result leaves the list and the adapter as
					// they were, and undoes the page increment like a failure.
					if (MyAttentionActivity.getAttentionFansListEntity(activity).getResult().size() > 0) {
						//加载第一页，先清空集合
						if (MyAttentionActivity.getPage(activity) == 1 && MyAttentionActivity.getAttentionList(activity) != null) {
							// Page 1 replaces the rows instead of appending, so refreshing from
							// the top does not show them twice.
							MyAttentionActivity.getAttentionList(activity).clear();
						}
						// The rows are added to the activity's existing list object, so an adapter
						// built over that list on page 1 keeps pointing at the same list.
						MyAttentionActivity.getAttentionList(activity).addAll(MyAttentionActivity.getAttentionFansListEntity(activity).getResult());
						
						 // 加载了多少行
			            int currentLoadCount = MyAttentionActivity.getAttentionFansListEntity(activity).getResult().size();

						//需要几页
						if (MyAttentionActivity.getAttentionFansListEntity(activity).getRowCount()%MyAttentionActivity.getPageSize(activity) == 0) {
							// Total pages is rowCount divided by the page size (getPageSize),
							// rounded up. For example, 20 rows at 10 per page gives 2, and 25 rows
							// gives 25/10 + 1 = 3. A page size of 0 throws ArithmeticException.
							MyAttentionActivity.setPageTotal(activity, MyAttentionActivity.getAttentionFansListEntity(activity).getRowCount()/MyAttentionActivity.getPageSize(activity));
						}else {
							// Integer division drops the remainder, so one page is added for the
							// leftover rows.
							MyAttentionActivity.setPageTotal(activity, MyAttentionActivity.getAttentionFansListEntity(activity).getRowCount()/MyAttentionActivity.getPageSize(activity) + 1);
						}
						
						// Page 2 and later keep the adapter set up on page 1 and only tell it that
						// the data changed.
						if (MyAttentionActivity.getPage(activity) > 1) {
							MyAttentionActivity.getAdapter(activity).notifyDataSetChanged();

						//  停止刷新
			            MyAttentionActivity.getAttentionListView(activity).onRefreshComplete();

			            // getLastIndex still holds the last index from before this page arrived.
			            // Example: with 10 rows already shown, getLastIndex is 9, so a single new
			            // row selects position 8.
			            if (currentLoadCount == 1) {
			                MyAttentionActivity.getAttentionListView(activity).getRefreshableView().setSelection(MyAttentionActivity.getLastIndex(activity)  - 1);
			            }
			            
			            // Stored after the selection, so the next single-row page measures from
			            // this page's end. Example: 10 shown plus 1 new gives getCount 11 and a
			            // last index of 10.
			            MyAttentionActivity.setLastIndex(activity, MyAttentionActivity.getAdapter(activity).getCount() - 1);
						
						}else {
							// A page counter of 1 or less gets a new adapter over the same list,
							// and the adapter is set on the list view.
							MyAttentionActivity.setAdapter(activity, new AttentionFansListAdapter(activity, MyAttentionActivity.getAttentionList(activity)));
							MyAttentionActivity.getAttentionListView(activity).setAdapter(MyAttentionActivity.getAdapter(activity));
				            // The listener is built from this callback so it can reach the
				            // activity through resultListener.activity.
				            MyAttentionActivity.getAttentionListView(activity).setOnItemClickListener(new MyAttentionRowClickListener(this));

				            // Sets the starting point for later pages. For example, 10 rows on
				            // page 1 store 9.
				            MyAttentionActivity.setLastIndex(activity, MyAttentionActivity.getAdapter(activity).getCount() - 1);
						}
						
					}else {
						// Success with zero rows gives the page back, so a later pull-up asks for
						// the same page again.
						MyAttentionActivity.previousPage(activity);
					}
				}else {
					// Reached only when the response reports success as false. The page was not
					// loaded, so the next pull-up asks for it again.
					MyAttentionActivity.previousPage(activity);
					TipstUtils.show("获取数据失败");
				}
			} catch (Exception e) {
				// An unreadable reply is a failure too.
				MyAttentionActivity.previousPage(activity);
				// The same tip as a reported failure, so the user sees no difference between a bad
				// reply and success false.
				TipstUtils.show("获取数据失败");
			}
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionPageResultListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			// Only the hash of the signature is compared. An unknown one throws
			// InstantReloadException.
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
				case 1403628309:
					{
						int hashCode = instance.super$hashCode();
						// Boxed to fit the Object result.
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
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionPageResultListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Checked exceptions from the super$ helpers are rethrown as they are.
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast is erased, so the original Throwable is thrown. The return type only lets
		// callers write throw.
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
