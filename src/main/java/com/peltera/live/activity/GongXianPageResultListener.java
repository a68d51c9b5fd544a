package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.adapter.GongXianListAdapter;
import com.peltera.live.entity.GongXianListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class GongXianPageResultListener implements SendHttp.ResultListener {
	public static transient volatile IncrementalChange $change;
	public final GongXianActivity activity;

	public GongXianPageResultListener(GongXianActivity activity) {
		IncrementalChange change = $change;
		this.activity = activity;
		if (change != null) {
			change._access$dispatch(
					"init$body.(Lcom/peltera/live/activity/GongXianPageResultListener;Lcom/peltera/live/activity/GongXianActivity;)V",
					new Object[] { this, activity });
			return;
		}
	}

	@Override
	public void handleResult(String result) {
		IncrementalChange change = $change;
		if (change != null) {
			change._access$dispatch("handleResult.(Ljava/lang/String;)V",
					new Object[] { this, result });
			return;
		}
		if ((result != null) && (!result.isEmpty())) {
			GongXianActivity.getLvGongxian(this.activity).onRefreshComplete();
			try {
				// Any exception from parsing or from the updates below is caught and counts as a
				// failure.
				GongXianActivity.setGongXianListEntity(this.activity,
						GsonUtils.fromJson(result, GongXianListEntity.class));
				if (GongXianActivity.getGongXianListEntity(this.activity).getSuccess()) {
					// An empty result list makes no clear, no page count and no adapter update; it
					// undoes the page increment like a failure.
					if (GongXianActivity.getGongXianListEntity(this.activity).getResult().size() > 0) {
						// Rows are cleared only when getPage is 1, so later pages append to
						// getGongXianList.
						if ((GongXianActivity.getPage(this.activity) == 1)
								&& (GongXianActivity.getGongXianList(this.activity) != null)) {
							GongXianActivity.getGongXianList(this.activity).clear();
						}
						GongXianActivity.getGongXianList(this.activity)
								.addAll(GongXianActivity.getGongXianListEntity(this.activity).getResult());
						int resultSize = GongXianActivity.getGongXianListEntity(this.activity).getResult().size();
						// Total page count, rounded up
						if (GongXianActivity.getGongXianListEntity(this.activity).getRowCount()
								% GongXianActivity.getPageSize(this.activity) == 0) {
							// For example, a rowCount of 30 with a page size of 10 stores 3. A
							// page size of 0 throws ArithmeticException, which the catch
							// swallows.
							GongXianActivity.setPageTotal(this.activity,
									GongXianActivity.getGongXianListEntity(this.activity).getRowCount()
											/ GongXianActivity.getPageSize(this.activity));
						} else {
							// For example, a rowCount of 25 with a page size of 10 stores 25 / 10 +
							// 1 = 3.
							int rowCount = GongXianActivity.getGongXianListEntity(this.activity).getRowCount();
							GongXianActivity.setPageTotal(this.activity,
									rowCount / GongXianActivity.getPageSize(this.activity) + 1);
						}
						if (GongXianActivity.getPage(this.activity) > 1) {
							GongXianActivity.getAdapter(this.activity).notifyDataSetChanged();
							GongXianActivity.getLvGongxian(this.activity).onRefreshComplete();
							// getLastIndex still holds the last index from before this append,
							// because it is updated only after this step. For example, 10 earlier
							// rows give getLastIndex = 9, so position 8 is selected.
							if (resultSize == 1) {
								GongXianActivity.getLvGongxian(this.activity).getRefreshableView()
										.setSelection(GongXianActivity.getLastIndex(this.activity) - 1);
							}
							GongXianActivity.setLastIndex(this.activity,
									GongXianActivity.getAdapter(this.activity).getCount() - 1);
						} else {
							// First page: builds a new adapter on getGongXianList, and installs the item
							// click listener.
							GongXianActivity.setAdapter(this.activity,
									new GongXianListAdapter(this.activity,
											GongXianActivity.getGongXianList(this.activity)));
							GongXianActivity.getLvGongxian(this.activity).setAdapter(GongXianActivity.getAdapter(this.activity));
							GongXianActivity.getLvGongxian(this.activity)
									.setOnItemClickListener(new GongXianItemClickListener(this));
							GongXianActivity.setLastIndex(this.activity,
									GongXianActivity.getAdapter(this.activity).getCount() - 1);
						}
					} else {
						GongXianActivity.previousPage(this.activity);
					}
				} else {
					// A false success shows the fetch-failed tip and leaves the list as it is; the
					// page was not loaded, so the next pull-up asks for it again.
					GongXianActivity.previousPage(this.activity);
					TipstUtils.show("获取数据失败");
				}
			} catch (Exception e) {
				// An unreadable reply is a failure too.
				GongXianActivity.previousPage(this.activity);
				TipstUtils.show("获取数据失败");
			}
		} else {
			// Reached only for a null or empty response. Calls previousPage and ends the pull
			// indicator without touching the list.
			GongXianActivity.previousPage(this.activity);
			GongXianActivity.getLvGongxian(this.activity).onRefreshComplete();
		}
	}

	// Lets hot-swapped code call the Object methods of this instance.
	public static Object access$super(GongXianPageResultListener instance, String methodKey, Object... args) {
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
						methodKey, Integer.valueOf(methodKey.hashCode()), "com/peltera/live/activity/GongXianPageResultListener"));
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
