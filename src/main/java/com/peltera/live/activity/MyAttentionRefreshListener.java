/*
 * Drives MyAttentionActivity's paging from the pull-to-refresh list. A pull-down asks getData for
 * page 1. A pull-up moves the page counter with nextPage and then requests that page only while it
 * does not exceed the stored page total. Past the end, it shows a tip and stops the indicator
 * itself. The counter is advanced before the bound check, so the check applies to the page about
 * to be requested. While $change is set, both callbacks and the constructor forward to it.
 */
package com.peltera.live.activity;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltera.live.utils.TipstUtils;

//下拉刷新、上拉加载
public class MyAttentionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	public transient static volatile IncrementalChange $change;
	/**
	 * Every page value and the list view are reached through static accessors on this activity.
	 */
	public final MyAttentionActivity activity;
	
	/**
	 * activity is set before init$args, so it keeps the original activity even if args[1] is
	 * replaced.
	 */
	public MyAttentionRefreshListener(MyAttentionActivity activity) {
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
			change._access$dispatch("init$body.(Lcom/peltera/live/activity/MyAttentionRefreshListener;Lcom/peltera/live/activity/MyAttentionActivity;)V", new Object[] {
				this, activity
			});
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// One read of the volatile field for both the check and the dispatch.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("onPullDownToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[] {
				this, refreshView
			});
		} else {
			// Pull-down always asks for page 1. The refresh indicator is stopped as soon as
			// getData returns, whatever the later response is.
			MyAttentionActivity.getData(activity, 1);
			//停止刷新
	        MyAttentionActivity.getAttentionListView(activity).onRefreshComplete();
		}
    }
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Read once, as in the pull-down callback.
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("onPullUpToRefresh.(Lcom/handmark/pulltorefresh/library/PullToRefreshBase;)V", new Object[] {
				this, refreshView
			});
		} else {
			// The bound check compares the already-advanced counter. For example, with a total of
			// 3, a counter moved to 3 fetches page 3, and a counter moved to 4 shows the tip.
			MyAttentionActivity.nextPage(activity);//页数+1
	        // getPageTotal is the total page count that MyAttentionPageResultListener stores through
	        // setPageTotal.
	        if (MyAttentionActivity.getPageTotal(activity) >= MyAttentionActivity.getPage(activity)) {//第几页<=一共多少页
	        	//加载更多
	        	MyAttentionActivity.getData(activity, MyAttentionActivity.getPage(activity));
	        	
			}else {
				// 停止刷新
	        	TipstUtils.show("嗨~别拉了，都已经见底了");
	            // No request is sent on this path, so the indicator is stopped here directly.
	            MyAttentionActivity.getAttentionListView(activity).onRefreshComplete();
			}
		}
	}
	
	//Instant Run 热替换时调用父类方法的入口
	public static Object access$super(MyAttentionRefreshListener instance, String methodSignature, Object... args) {
		try {
			Object result;
			// The hash picks the case, and the signature text is never compared.
			switch (methodSignature.hashCode()) {
				case -2128160755:
					result = instance.super$toString();
					break;
				case -1600833221:
					// The timeout and the nanos are unboxed through Number from the boxed args.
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
					// Without Cloneable on this class, Object.clone throws
					// CloneNotSupportedException, which is passed on unchanged.
					result = instance.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/activity/MyAttentionRefreshListener"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Rethrown as the same object, checked or not.
			throw rethrow$(undeclared$);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// T is erased, so the cast is a no-op and the Throwable leaves unchanged.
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
