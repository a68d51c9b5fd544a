package com.peltera.live.adapter;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.R;
import com.peltera.live.entity.AttentionFansListEntity;

/**
 * Inner class of the {@link AttentionFansListAdapter}
 */
public class AttentionFansListAdapter$1 implements View.OnClickListener {

    /**
     * Instant Run patch for this class, or null while the original code runs.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Creates the click listener that toggles the follow state of one entry.
     * @param adapter adapter that owns the entry
     * @param attentionFans entry whose follow state is toggled
     */
    public AttentionFansListAdapter$1(AttentionFansListAdapter adapter, AttentionFansListEntity.AttentionFansList attentionFans) {
        // $change is read once, so the whole constructor works with one value even if a patch is
        // installed while it runs.
        IncrementalChange change = $change;
        // The outer and captured references are stored before any patch runs, so they always hold
        // the arguments exactly as passed.
        this.this$0 = adapter;
        this.val$attentionFans = attentionFans;
        if (change != null) {
            Object[] args = new Object[]{null, adapter, attentionFans};
            // The array is passed as its own first element so the patch can write replacement
            // arguments back into it.
            args[0] = args;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/adapter/AttentionFansListAdapter;Lcom/peltera/live/entity/AttentionFansListEntity$AttentionFansList;)Ljava/lang/Object;", args);
            // The patch may have replaced the arguments; init$body receives these possibly changed
            // values.
            adapter = (AttentionFansListAdapter) args[1];
            attentionFans = (AttentionFansListEntity.AttentionFansList) args[2];
        }
        if (change != null) {
            Object[] args = new Object[]{this, adapter, attentionFans};
            change._access$dispatch("init$body.(Lcom/peltera/live/adapter/AttentionFansListAdapter$1;Lcom/peltera/live/adapter/AttentionFansListAdapter;Lcom/peltera/live/entity/AttentionFansListEntity$AttentionFansList;)V", args);
            return;
        }
    }
    public final AttentionFansListAdapter this$0;
    public final AttentionFansListEntity.AttentionFansList val$attentionFans;

    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        // With a patch installed, the patched onClick runs instead of the code below.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
            return;
        }
        // A null tag means this view has not been clicked since the listener was set, so the
        // follow state comes from the server data. After the first click, the tag holds the state.
        if (v.getTag() == null) {
            // Any value other than "Y", including null, counts as not followed and leads to adding
            // a follow.
            if ("Y".equals(val$attentionFans.getIsfollow())) {
                // The background changes at once, before any reply arrives.
                v.setBackgroundResource(R.drawable.bu_1_s);// 橙色背景R.drawable.bu_1_s
                this$0.cancelAttention(val$attentionFans.getUno());// 根据从服务器请求的数据是否已关注 来间隔的取消关注，添加关注  取消关注
                // Each branch stores the state opposite to the one just acted on. For example,
                // with "Y" from the server, successive clicks cancel (tag "N"), add (tag "Y"),
                // then cancel again.
                v.setTag("N");
            } else {
                v.setBackgroundResource(R.drawable.bu_add);// 白色背景  R.drawable.bu_add
                this$0.addAttention(val$attentionFans.getUno());// 根据从服务器请求的数据是否已关注 来间隔的取消关注，添加关注 添加关注
                v.setTag("Y");
            }
        } else {
            if ("Y".equals(v.getTag())) {// 已关注
                v.setBackgroundResource(R.drawable.bu_1_s);// 橙色背景  R.drawable.bu_1_s
                this$0.cancelAttention(val$attentionFans.getUno());// 根据用户的操作来间隔的取消关注，添加关注  取消关注
                v.setTag("N");
            } else {
                v.setBackgroundResource(R.drawable.bu_add);// 白色背景
                this$0.addAttention(val$attentionFans.getUno());// 根据用户的操作来间隔的取消关注，添加关注 添加关注
                v.setTag("Y");
            }
        }
    }

    /**
     * Lets an Instant Run patch call the Object methods of an instance.
     */
    public static Object access$super(AttentionFansListAdapter$1 instance, String methodSignature, Object... args) {
        try {
            // Only the hash code of the signature is compared. A signature with no matching case
            // reaches default, which throws InstantReloadException naming it, its hash and this
            // class.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    return instance.super$toString();
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    return null;
                case -1554832987:
                    instance.super$finalize();
                    return null;
                case -1166127280:
                    instance.super$notify();
                    return null;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    return null;
                case -712101345:
                    instance.super$notifyAll();
                    return null;
                case 201261558:
                    return instance.super$getClass();
                case 244142972:
                    instance.super$wait();
                    return null;
                case 1403628309:
                    return Integer.valueOf(instance.super$hashCode());
                case 1814730534:
                    return Boolean.valueOf(instance.super$equals(args[0]));
                case 2025021518:
                    return instance.super$clone();
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/adapter/AttentionFansListAdapter$1"));
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow$ unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause. The return type only lets callers write throw.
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
