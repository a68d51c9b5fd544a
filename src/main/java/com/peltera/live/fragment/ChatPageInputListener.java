/*
 * Connects the chat input menu to a MyEaseChatFragment. Typed text goes to sendTextMessage, and a
 * clicked large emoji goes to sendBigExpressionMessage with its name and identity code. Touches on
 * the press-to-speak button go to the fragment's voiceRecorderView, together with a new
 * ChatPageVoiceRecordCallback wrapping this listener. When recording completes, that callback
 * reaches back through this listener's fragment field to send the voice message. The constructor
 * and all three callbacks check the static $change first and, when it is set, route the call
 * through its _access$dispatch.
 */
package com.peltera.live.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

/**
 * MyEaseChatFragment中关联 ChatInputMenuListener
 */
public class ChatPageInputListener implements EaseChatInputMenu.ChatInputMenuListener {

    /**
     * A non-null value redirects the constructor and all three callbacks of every instance.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * 外部类引用
     */
    public final MyEaseChatFragment fragment;

    /**
     * @param fragment : 外部类引用
     */
    public ChatPageInputListener(MyEaseChatFragment fragment) {
        IncrementalChange change = $change;
        // Set first because the field is final. With a dispatcher present, slot 0 of args holds
        // the array itself and slot 1 the fragment, and slot 1 is read back before init$body
        // receives it. The field is public because ChatPageVoiceRecordCallback reads it through
        // inputListener.fragment.
        this.fragment = fragment;
        if (change != null) {
            final Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", args);
            fragment = (MyEaseChatFragment) args[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageInputListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", this, fragment);
        }
    }

    /**
     * The content string is forwarded as received; no trimming or empty check happens here.
     */
    @Override
    public void onSendMessage(final String content) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onSendMessage.(Ljava/lang/String;)V", this, content);
            return;
        }
        // 发送文字消息
        this.fragment.sendTextMessage(content);
    }

    /**
     * easeEmojicon is dereferenced without a check, so a null emoji throws NullPointerException
     * before anything is sent.
     */
    @Override
    public void onBigExpressionClicked(final EaseEmojicon easeEmojicon) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onBigExpressionClicked.(Lcom/hyphenate/easeui/domain/EaseEmojicon;)V", this, easeEmojicon);
            return;
        }
        //发送表情
        this.fragment.sendBigExpressionMessage(easeEmojicon.getName(), easeEmojicon.getIdentityCode());
    }

    /**
     * Returns the recorder's boolean to the input menu unchanged. A new
     * ChatPageVoiceRecordCallback wrapping this listener is built on every call, and this method
     * does not decide when it is invoked.
     */
    @Override
    public boolean onPressToSpeakBtnTouch(final View view, final MotionEvent motionEvent) {
        // The dispatcher's Object result is cast to Boolean and unboxed, so it must return a
        // non-null Boolean here.
        IncrementalChange change = $change;
        if (change != null) {
            final Object[] args = {this, view, motionEvent};
            return (Boolean) change._access$dispatch("onPressToSpeakBtnTouch.(Landroid/view/View;Landroid/view/MotionEvent;)Z", args);
        }
        // 录音控件的处理
        return this.fragment.voiceRecorderView.onPressToSpeakBtnTouch(view, motionEvent, new ChatPageVoiceRecordCallback(this));
    }

    // 热重载时使用的构造入口
    ChatPageInputListener(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // A matching signature hash either leaves fragment null or copies args[1]. Any other hash
        // throws InstantReloadException naming the signature, its hash and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                this.fragment = null;
                break;
            case -771431933:
                this.fragment = (MyEaseChatFragment) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageInputListener"));
        }
    }

    // 热重载时调用父类方法的入口
    public static Object access$super(ChatPageInputListener instance, String signature, Object... args) {
        try {
            Object result;
            // Dispatches by hash to the private super$ wrappers. The three wait overloads are told
            // apart by their hashes: no argument, a long, or a long plus an int nanosecond count.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageInputListener"));
            }
            return result;
        } catch (Throwable throwable) {
            // Rethrows the caught throwable itself, so callers see InterruptedException and the
            // like directly rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * The erased generic cast rethrows the throwable unchanged while the signature declares only
     * T.
     */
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
