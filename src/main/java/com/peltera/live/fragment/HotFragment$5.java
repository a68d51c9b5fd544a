package com.peltera.live.fragment;

import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.adapter.CommonAdapter;
import com.peltera.live.entity.AttentionLiveListEntity;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

public class HotFragment$5 implements SendHttp.ResultListener {
    public static transient volatile /* synthetic */ IncrementalChange $change;
    public final /* synthetic */ HotFragment this$0;

    public HotFragment$5(HotFragment hotFragment) {
        IncrementalChange change = $change;
        this.this$0 = hotFragment;
        // The outer field is set before dispatch, so a replacement body can already see it.
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/HotFragment$5;Lcom/peltera/live/fragment/HotFragment;)V",
                    new Object[]{this, hotFragment});
        }
    }

    /**
     * A null or empty reply calls access$310 and ends the refresh indicator. Nothing is parsed and
     * the list is left as it was.
     */
    public void handleResult(String str) {
        IncrementalChange change = $change;
        // When $change is set, the replacement body runs in place of the code below.
        if (change != null) {
            change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, str});
        } else if (str == null || str.isEmpty()) {
            HotFragment.access$310(this.this$0);
            HotFragment.access$200(this.this$0).onRefreshComplete();
        } else {
            try {
                HotFragment.access$602(this.this$0, (AttentionLiveListEntity) GsonUtils.fromJson(str, AttentionLiveListEntity.class));
                if (HotFragment.access$600(this.this$0).getSuccess()) {
                    if (HotFragment.access$600(this.this$0).getResult().size() > 0) {
                        // When access$300 is 1, the list from access$700 is cleared first, so the
                        // new rows replace the old ones instead of being appended.
                        if (HotFragment.access$300(this.this$0) == 1) {
                            if (HotFragment.access$700(this.this$0) != null) {
                                HotFragment.access$700(this.this$0).clear();
                            }
                        }
                        // This dereferences access$700 even when the null check above skipped the
                        // clear.
                        HotFragment.access$700(this.this$0).addAll(HotFragment.access$600(this.this$0).getResult());
                        int size = HotFragment.access$600(this.this$0).getResult().size();
                        // total number of pages, rounded up
                        if (HotFragment.access$600(this.this$0).getRowCount() % HotFragment.access$800(this.this$0) == 0) {
                            // For example, a row count of 40 with access$800 at 10 gives 4, and 45
                            // gives 4 + 1 = 5.
                            HotFragment.access$402(this.this$0, HotFragment.access$600(this.this$0).getRowCount() / HotFragment.access$800(this.this$0));
                        } else {
                            HotFragment.access$402(this.this$0, (HotFragment.access$600(this.this$0).getRowCount() / HotFragment.access$800(this.this$0)) + 1);
                        }
                        // Past the first page, the existing adapter is kept and only notified.
                        // Otherwise a new adapter and click listener are attached.
                        if (HotFragment.access$300(this.this$0) > 1) {
                            HotFragment.access$900(this.this$0).notifyDataSetChanged();
                            HotFragment.access$200(this.this$0).onRefreshComplete();
                            // With a single new row, the list scrolls back to the index stored by
                            // the previous response.
                            if (size == 1) {
                                ((ListView) HotFragment.access$200(this.this$0).getRefreshableView()).setSelection(HotFragment.access$1000(this.this$0) - 1);
                            }
                            // Stores the last adapter index so the next response can scroll to it.
                            HotFragment.access$1002(this.this$0, HotFragment.access$900(this.this$0).getCount() - 1);
                        } else {
                            HotFragment.access$902(this.this$0, new CommonAdapter(this.this$0.getActivity(), HotFragment.access$700(this.this$0)));
                            HotFragment.access$200(this.this$0).setAdapter(HotFragment.access$900(this.this$0));
                            HotFragment.access$200(this.this$0).setOnItemClickListener(new HotFragment$5$1(this));
                            HotFragment.access$1002(this.this$0, HotFragment.access$900(this.this$0).getCount() - 1);
                        }
                    } else {
                        // No more rows: the pull-up's indicator ends here too.
                        HotFragment.access$200(this.this$0).onRefreshComplete();
                    }
                } else {
                    // A failed page is asked for again by the next pull-up, as after an empty reply.
                    HotFragment.access$310(this.this$0);
                    HotFragment.access$200(this.this$0).onRefreshComplete();
                    TipstUtils.show("获取数据失败");
                }
            } catch (Exception e) {
                // So is a page whose reply cannot be parsed or has no list.
                HotFragment.access$310(this.this$0);
                HotFragment.access$200(this.this$0).onRefreshComplete();
            }
        }
    }

    /**
     * Routes a call by the hashCode of its name string to the matching Object method. An unknown
     * name throws InstantReloadException.
     */
    public static Object access$super(HotFragment$5 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    o1 = null;
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    // Boxes the result because every branch returns Object.
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/peltera/live/fragment/HotFragment$5"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked Throwable passes through without being
     * wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long p0, int p1) throws InterruptedException {
        super.wait(p0, p1);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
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

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
