package com.peltera.live.adapter;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.SendHttp;
import com.peltera.live.utils.TipstUtils;

import org.json.JSONObject;

/**
 * Inner class of the {@link AttentionFansListAdapter}
 */
public class AttentionFansListAdapter$2 implements SendHttp.ResultListener {

    /**
     * Instant Run patch for this class, or null while the original code runs.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Creates the listener for the result of cancelling a follow.
     * @param adapter adapter that sent the request
     */
    public AttentionFansListAdapter$2(AttentionFansListAdapter adapter) {
        // $change is read once, so the constructor sees one consistent value.
        IncrementalChange change = $change;
        // The outer reference is stored before any patch runs, so it always holds the adapter as
        // passed.
        this.this$0 = adapter;
        if (change != null) {
            Object[] args = new Object[]{null, adapter};
            // The array carries itself as its first element so the patch can write replacement
            // arguments into it.
            args[0] = args;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/adapter/AttentionFansListAdapter;)Ljava/lang/Object;", args);
            adapter = (AttentionFansListAdapter) args[1];
        }
        if (change != null) {
            Object[] args = new Object[]{this, adapter};
            change._access$dispatch("init$body.(Lcom/peltera/live/adapter/AttentionFansListAdapter$2;Lcom/peltera/live/adapter/AttentionFansListAdapter;)V", args);
            return;
        }
    }
    public final AttentionFansListAdapter this$0;

    public void handleResult(String result) {
        IncrementalChange change = $change;
        // With a patch installed, its handleResult replaces the code below.
        if (change != null) {
            change._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
            return;
        }
        // A non-empty reply shows the success message, or the server's message when it reports
        // failure. A null or empty reply shows nothing.
        if (result != null && !result.isEmpty()) {
            try {
                JSONObject json = new JSONObject(result);
                TipstUtils.show(json.getBoolean("success") ? "已取消关注" : json.getString("msg"));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Lets an Instant Run patch call the Object methods of an instance.
     */
    public static Object access$super(AttentionFansListAdapter$2 instance, String methodSignature, Object... args) {
        try {
            // Cases match on the hash code of the signature alone. An unknown signature falls to
            // default and throws InstantReloadException naming it, its hash and this class.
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/peltera/live/adapter/AttentionFansListAdapter$2"));
            }
        } catch (Throwable thrown) {
            // Checked and unchecked failures both leave unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables need no throws
        // clause. The return type only lets callers write throw.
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
