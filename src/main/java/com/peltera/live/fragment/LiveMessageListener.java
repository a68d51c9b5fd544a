/*
 * Receives chat events and passes newly received chat messages to the LiveFragment it was built
 * with. Command messages, read receipts and delivery receipts are only logged, and message changes
 * are ignored. Nothing in this class registers it: it receives events only once it has been handed
 * to the chat manager's addMessageListener. As in the join callback, a non-null static $change
 * makes the constructor and each callback forward to that hook. access$super with its super$
 * helpers exposes Object's own methods to the hook.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.LogUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class LiveMessageListener implements EMMessageListener {

    /**
     * A single hook for every instance. Each callback copies it into a local once, so a value
     * changing between the check and the call cannot split one event across two paths.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The only link back to the UI. onMessageReceived hands messages to it, and the other
     * callbacks never touch it.
     */
    public final LiveFragment fragment;

    public LiveMessageListener(LiveFragment fragment) {
        super();
        this.fragment = fragment;
        IncrementalChange change = $change;
        if (change != null) {
            // The call is made after fragment is assigned, so the hook never sees an instance
            // whose fragment is unset.
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiveMessageListener;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});
        }
    }

    public void onMessageReceived(List<EMMessage> messages) {
        IncrementalChange change = $change;
        if (change != null) {
            // When the hook is set, the fragment is not updated here; the replacement alone
            // decides what happens to the batch.
            change._access$dispatch("onMessageReceived.(Ljava/util/List;)V", new Object[]{this, messages});
            return;
        }
        // The log is written before the hand-off, so it appears even if addChatMessages throws.
        LogUtils.d("onMessageReceived", "收到消息");
        // The whole batch goes to the fragment through addChatMessages as delivered; nothing is
        // filtered or split here.
        LiveFragment.addChatMessages(this.fragment, messages);
    }

    /**
     * Command messages are logged and dropped; their contents never reach the fragment.
     */
    public void onCmdMessageReceived(List<EMMessage> messages) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onCmdMessageReceived.(Ljava/util/List;)V", new Object[]{this, messages});
            return;
        }
        LogUtils.d("onCmdMessageReceived", "收到透传消息");
    }

    /**
     * Read acknowledgements only produce a log line, and the list is never inspected.
     */
    public void onMessageReadAckReceived(List<EMMessage> messages) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onMessageReadAckReceived.(Ljava/util/List;)V", new Object[]{this, messages});
            return;
        }
        LogUtils.d("onMessageReadAckReceived", "收到已读回执");
    }

    /**
     * Delivery acknowledgements are handled like read ones: logging only.
     */
    public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onMessageDeliveryAckReceived.(Ljava/util/List;)V", new Object[]{this, message});
            return;
        }
        LogUtils.d("onMessageDeliveryAckReceived", "收到已送达回执");
    }

    /**
     * The local is named incrementalChange because change is already the parameter name, and Java
     * forbids a local with the same name as a parameter.
     */
    public void onMessageChanged(EMMessage message, Object change) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // No return follows because nothing else is in the body. Without a hook this method
            // does nothing at all.
            incrementalChange._access$dispatch("onMessageChanged.(Lcom/hyphenate/chat/EMMessage;Ljava/lang/Object;)V", new Object[]{this, message, change});
        }
    }

    /**
     * 按方法签名的哈希值调用父类方法
     */
    public static Object access$super(LiveMessageListener instance, String signature, Object... args) {
        try {
            Object result;
            // Each case calls the super$ helper of the same method. Primitive results are boxed so
            // that one Object can carry them, and void methods leave null.
            switch (signature.hashCode()) {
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
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        // args[0] is passed to equals with no cast, so any object or null is
                        // accepted.
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // The message names the signature, its hash and this class, which is enough to
                    // trace a case that is not listed.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiveMessageListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, clone or finalize pass through rethrow$ unwrapped,
            // even though this method declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same Throwable is thrown. The declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    /**
     * finalize declares Throwable. Through access$super it reaches the caller as is, not as a
     * wrapped exception.
     */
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
