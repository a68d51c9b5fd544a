/*
 * Receives the result of a voice recording started from ChatPageInputListener and sends it from
 * the chat fragment. onVoiceRecordComplete passes the recorded file path and length to
 * sendVoiceMessage on the fragment held by the input listener it was built with. The chain runs
 * from fragment to input listener to this callback, then back to the fragment through
 * inputListener.fragment, so no separate fragment reference is kept. The constructor and the
 * callback first consult the static $change and route through _access$dispatch when it is set.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

/**
 * MyEaseChatFragment中录音回调 的实现
 */
public class ChatPageVoiceRecordCallback implements EaseVoiceRecorderView.EaseVoiceRecorderCallback {

    /**
     * Checked at the start of the constructor and onVoiceRecordComplete; while it is null, the
     * local bodies run.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * 外部类引用
     */
    public final ChatPageInputListener inputListener;

    /**
     * @param inputListener 外部类引用
     */
    public ChatPageVoiceRecordCallback(ChatPageInputListener inputListener) {
        IncrementalChange change = $change;
        // Assigned ahead of the init$args dispatch because the field is final. That dispatch
        // receives an array with itself in slot 0 and the listener in slot 1, and slot 1 is read
        // back for init$body. The listener is used only to reach its public fragment field. A null
        // listener, or one whose fragment is null, makes onVoiceRecordComplete throw
        // NullPointerException.
        this.inputListener = inputListener;
        if (change != null) {
            final Object[] args = new Object[2];
            args[0] = args;
            args[1] = inputListener;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/ChatPageInputListener;)Ljava/lang/Object;", args);
            inputListener = (ChatPageInputListener) args[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageVoiceRecordCallback;Lcom/peltera/live/fragment/ChatPageInputListener;)V", this, inputListener);
        }
    }

    /**
     * Both values go through unchanged; no check on the file path or the length is made here.
     */
    @Override
    public void onVoiceRecordComplete(final String voiceFilePath, final int voiceTimeLength) {
        // Read once into a local so the test and the dispatch see the same value.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onVoiceRecordComplete.(Ljava/lang/String;I)V", this, voiceFilePath, voiceTimeLength);
            return;
        }
        // 发送录音消息
        this.inputListener.fragment.sendVoiceMessage(voiceFilePath, voiceTimeLength);
    }

    // 热重载时使用的构造入口
    ChatPageVoiceRecordCallback(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // One known signature hash leaves inputListener null and another copies it from args[1].
        // Any other signature throws InstantReloadException with the signature, its hash and this
        // class's path.
        switch (signature.hashCode()) {
            case -1968665286:
                this.inputListener = null;
                break;
            case -1247359901:
                this.inputListener = (ChatPageInputListener) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageVoiceRecordCallback"));
        }
    }

    // 热重载时调用父类方法的入口
    public static Object access$super(ChatPageVoiceRecordCallback instance, String signature, Object... args) {
        try {
            Object result;
            // Selects the Object method to run by signature hash through the private super$
            // wrappers. Void methods give null, hashCode and equals are boxed, and toString,
            // getClass and clone results are returned directly.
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
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageVoiceRecordCallback"));
            }
            return result;
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, checked or not, instead of wrapping it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Casting to the erased T throws the argument as is. The RuntimeException return type lets the
     * caller place the call after throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reaches Object.toString directly, as each following wrapper does for its own Object method,
     * since this class overrides none of them.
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
