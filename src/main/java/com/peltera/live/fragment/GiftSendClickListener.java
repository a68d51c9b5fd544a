/*
 * Handles the send button of the gift panel in WatchLiveFragment. It finds the chosen entry in the
 * list returned by access$1200 and compares its price with the value from access$1100. It then
 * either shows a tip, or calls access$1400 with the gift number and the stored TextView and
 * dismisses the object from access$1500. The click relies on access$1200 already returning an
 * entity with a result list. While $change is set, construction and clicks are forwarded to that
 * patch, with checkInitTarget, access$super and rethrow$ supporting it.
 */
package com.peltera.live.fragment;

import android.view.View;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.TipstUtils;

public class GiftSendClickListener implements View.OnClickListener {

    /**
     * Instant Run patch dispatcher; null while no patch is loaded.
     */
    public static transient volatile IncrementalChange $change;

    public final WatchLiveFragment this$0;
    /**
     * TextView handed unchanged to access$1400 when a send goes ahead.
     */
    public final TextView val$tv_money_num;

    public GiftSendClickListener(WatchLiveFragment this$0, TextView tvMoneyNum) {
        // Read once into a local so the whole constructor sees one dispatcher value.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        this.val$tv_money_num = tvMoneyNum;
        // Holds the TextView to give to init$body: the patch's replacement when one is loaded,
        // otherwise the original argument.
        TextView moneyView;
        if (change != null) {
            final Object[] array = new Object[3];
            array[0] = array;
            array[1] = this$0;
            array[2] = tvMoneyNum;
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;Landroid/widget/TextView;)Ljava/lang/Object;", array);
            // Values read back after dispatch feed only init$body; the fields set above keep the
            // original arguments.
            this$0 = (WatchLiveFragment) array[1];
            moneyView = (TextView) array[2];
            // Throws before init$body if the patch selected a constructor whose name hash is not
            // accepted.
            checkInitTarget(initArgs);
        } else {
            moneyView = tvMoneyNum;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/GiftSendClickListener;Lcom/peltera/live/fragment/WatchLiveFragment;Landroid/widget/TextView;)V", new Object[] { this, this$0, moneyView });
        }
    }

    public void onClick(final View view) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
            return;
        }
        // giftNo stays null unless some entry is chosen; price starts at 99999 but is compared
        // only when a gift was found, because the null check comes first.
        String giftNo = null;
        int price = 99999;
        // The loop never stops early, so when several entries are chosen the last one wins. For
        // example, chosen entries priced 20 and then 50 leave price at 50.
        for (int i = 0; i < WatchLiveFragment.access$1200(this.this$0).getResult().size(); ++i) {
            if (WatchLiveFragment.access$1200(this.this$0).getResult().get(i).getChoose()) {
                giftNo = WatchLiveFragment.access$1200(this.this$0).getResult().get(i).getGiftNo();
                price = WatchLiveFragment.access$1200(this.this$0).getResult().get(i).getPrice();
            }
        }
        if (giftNo == null) {
            // Tip shown when no entry is chosen; the text says no gift has been selected yet.
            TipstUtils.show("还没选择礼物");
        }
        else if (price > WatchLiveFragment.access$1100(this.this$0)) {
            // Reached only when price is strictly greater than the access$1100 value, so a price
            // equal to it still sends. For example, a price of 50 against 50 sends, but against 49
            // it shows this prompt to recharge first.
            TipstUtils.show("余额不足，请先充值");
        }
        else {
            // The send is started before access$1500's object is dismissed; dismiss happens only
            // on this path, so after either tip the panel stays open.
            WatchLiveFragment.access$1400(this.this$0, giftNo, this.val$tv_money_num);
            WatchLiveFragment.access$1500(this.this$0).dismiss();
        }
    }

    // 校验补丁选中的构造方法是否为已知的构造方法
    private static void checkInitTarget(Object[] args) {
        String target = (String) args[0];
        // Only these two hash codes pass; any other constructor name aborts the patched
        // construction with InstantReloadException.
        switch (target.hashCode()) {
            case -1968665286:
            case 804396622:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        target, Integer.valueOf(target.hashCode()), "com/peltera/live/fragment/GiftSendClickListener")));
        }
    }

    // 供 Instant Run 补丁调用父类方法
    public static Object access$super(GiftSendClickListener target, String methodName, Object... args) {
        try {
            Object result;
            // Dispatches on the hash of methodName only; numeric arguments are read through
            // Number, and void targets give null.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/fragment/GiftSendClickListener"));
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows every throwable unwrapped, including checked ones and the
            // InstantReloadException for an unknown name.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument as an unchecked type; the declared RuntimeException return exists only
     * so callers can write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers expose the Object implementations so the static access$super can call them on
     * a given instance.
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
