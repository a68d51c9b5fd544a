package com.peltera.live.activity;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.adapter.GongXianListAdapter;
import com.peltera.live.entity.GongXianListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class GongXianActivity$3 implements SendHttp.ResultListener {
	public static transient volatile IncrementalChange $change;
	public final GongXianActivity this$0;

	public GongXianActivity$3(GongXianActivity paramGongXianActivity) {
		IncrementalChange localIncrementalChange = $change;
		this.this$0 = paramGongXianActivity;
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch(
					"init$body.(Lcom/peltera/live/activity/GongXianActivity$3;Lcom/peltera/live/activity/GongXianActivity;)V",
					new Object[] { this, paramGongXianActivity });
			return;
		}
	}

	@Override
	public void handleResult(String paramString) {
		IncrementalChange localIncrementalChange = $change;
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V",
					new Object[] { this, paramString });
			return;
		}
		if ((paramString != null) && (!paramString.isEmpty())) {
			GongXianActivity.access$100(this.this$0).onRefreshComplete();
			try {
				// Any exception from parsing or from the updates below is caught and counts as a
				// failure.
				GongXianActivity.access$402(this.this$0,
						(GongXianListEntity) GsonUtils.fromJson(paramString, GongXianListEntity.class));
				if (GongXianActivity.access$400(this.this$0).getSuccess()) {
					// An empty result list makes no clear, no page count and no adapter update; it
					// undoes the page increment like a failure.
					if (GongXianActivity.access$400(this.this$0).getResult().size() > 0) {
						// Rows are cleared only when access$200 is 1, so later pages append to
						// access$500.
						if ((GongXianActivity.access$200(this.this$0) == 1)
								&& (GongXianActivity.access$500(this.this$0) != null)) {
							GongXianActivity.access$500(this.this$0).clear();
						}
						GongXianActivity.access$500(this.this$0)
								.addAll(GongXianActivity.access$400(this.this$0).getResult());
						int resultSize = GongXianActivity.access$400(this.this$0).getResult().size();
						// Total page count, rounded up
						if (GongXianActivity.access$400(this.this$0).getRowCount()
								% GongXianActivity.access$600(this.this$0) == 0) {
							// For example, a rowCount of 30 with access$600 of 10 stores 3. An
							// access$600 of 0 throws ArithmeticException, which the catch
							// swallows.
							GongXianActivity.access$302(this.this$0,
									GongXianActivity.access$400(this.this$0).getRowCount()
											/ GongXianActivity.access$600(this.this$0));
						} else {
							// For example, a rowCount of 25 with access$600 of 10 stores 25 / 10 +
							// 1 = 3.
							int rowCount = GongXianActivity.access$400(this.this$0).getRowCount();
							GongXianActivity.access$302(this.this$0,
									rowCount / GongXianActivity.access$600(this.this$0) + 1);
						}
						if (GongXianActivity.access$200(this.this$0) > 1) {
							GongXianActivity.access$700(this.this$0).notifyDataSetChanged();
							GongXianActivity.access$100(this.this$0).onRefreshComplete();
							// access$800 still holds the last index from before this append,
							// because it is updated only after this step. For example, 10 earlier
							// rows give access$800 = 9, so position 8 is selected.
							if (resultSize == 1) {
								((ListView) GongXianActivity.access$100(this.this$0).getRefreshableView())
										.setSelection(GongXianActivity.access$800(this.this$0) - 1);
							}
							GongXianActivity.access$802(this.this$0,
									GongXianActivity.access$700(this.this$0).getCount() - 1);
						} else {
							// First page: builds a new adapter on access$500, and installs the item
							// click listener.
							GongXianActivity.access$702(this.this$0,
									new GongXianListAdapter(this.this$0,
											GongXianActivity.access$500(this.this$0)));
							GongXianActivity.access$100(this.this$0).setAdapter(GongXianActivity.access$700(this.this$0));
							GongXianActivity.access$100(this.this$0)
									.setOnItemClickListener(new GongXianActivity$3$1(this));
							GongXianActivity.access$802(this.this$0,
									GongXianActivity.access$700(this.this$0).getCount() - 1);
						}
					} else {
						GongXianActivity.access$210(this.this$0);
					}
				} else {
					// A false success shows the fetch-failed tip and leaves the list as it is; the
					// page was not loaded, so the next pull-up asks for it again.
					GongXianActivity.access$210(this.this$0);
					TipstUtils.show("获取数据失败");
				}
			} catch (Exception localException) {
				// An unreadable reply is a failure too.
				GongXianActivity.access$210(this.this$0);
				TipstUtils.show("获取数据失败");
			}
		} else {
			// Reached only for a null or empty response. Calls access$210 and ends the pull
			// indicator without touching the list.
			GongXianActivity.access$210(this.this$0);
			GongXianActivity.access$100(this.this$0).onRefreshComplete();
		}
	}

	// Lets hot-swapped code call the Object methods of this instance.
	public static Object access$super(GongXianActivity$3 instance, String methodKey, Object... args) {
		try {
			Object result;
			// Only hashCode is compared, so any key sharing a hash runs that case.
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
				throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
						methodKey, Integer.valueOf(methodKey.hashCode()), "com/peltera/live/activity/GongXianActivity$3"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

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
