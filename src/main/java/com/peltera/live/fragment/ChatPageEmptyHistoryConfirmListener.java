/*
 * Confirms and carries out clearing of the chat history shown by a MyEaseChatFragment. When the
 * alert dialog reports its result, a positive answer deletes the conversation for the fragment's
 * toChatUsername through the Hyphenate chat manager, then refreshes the fragment's messageList. A
 * negative answer does nothing, and the Bundle passed with the result is never read. The
 * constructor and onResult each check the static $change first. If it is set, they hand the call
 * to its _access$dispatch instead of running the local body.
 */
package com.peltera.live.fragment;

import android.os.Bundle;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;

/**
 * 本fragment中清除聊天记录关联的弹窗实现
 */
public class ChatPageEmptyHistoryConfirmListener implements EaseAlertDialog.AlertDialogUser {

    /**
     * When non-null, both the constructor and onResult delegate to it. access$super and the
     * Object-array constructor are what it can call back into.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * 外部类引用
     */
    public final MyEaseChatFragment fragment;

    /**
     * @param fragment 外部类引用
     */
    public ChatPageEmptyHistoryConfirmListener(MyEaseChatFragment fragment) {
        IncrementalChange change = $change;
        // Assigned before the optional init$args dispatch, since the final field can be set only
        // once. args[0] holds the array itself and args[1] the fragment, and args[1] is read back
        // for the init$body call. The fragment supplies both toChatUsername and messageList in
        // onResult, so it must be non-null by the time the dialog answers.
        this.fragment = fragment;
        if (change != null) {
            final Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/MyEaseChatFragment;)Ljava/lang/Object;", args);
            fragment = (MyEaseChatFragment) args[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/ChatPageEmptyHistoryConfirmListener;Lcom/peltera/live/fragment/MyEaseChatFragment;)V", this, fragment);
        }
    }

    /**
     * Only confirmed is read. When it is false the method returns without touching the fragment.
     */
    @Override
    public void onResult(final boolean confirmed, final Bundle bundle) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onResult.(ZLandroid/os/Bundle;)V", this, confirmed, bundle);
            return;
        }
        // Deletion runs before refresh, so the refresh happens after the conversation has been
        // removed. Reversing the two would refresh while the old conversation still exists.
        if (confirmed) {
            // 清除聊天记录并刷新
            EMClient.getInstance().chatManager().deleteConversation(fragment.toChatUsername, true);
            fragment.messageList.refresh();
        }
    }

    // 热重载时使用的构造入口
    ChatPageEmptyHistoryConfirmListener(Object[] args, InstantReloadException marker) {
        String signature = (String) args[0];
        // One known signature leaves fragment null and the second takes it from args[1]. An
        // unrecognised signature fails with InstantReloadException carrying the signature, its
        // hash and the class path.
        switch (signature.hashCode()) {
            case -1968665286:
                this.fragment = null;
                break;
            case -1938330823:
                this.fragment = (MyEaseChatFragment) args[1];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageEmptyHistoryConfirmListener"));
        }
    }

    // 热重载时调用父类方法的入口
    public static Object access$super(ChatPageEmptyHistoryConfirmListener instance, String signature, Object... args) {
        try {
            Object result;
            // Maps the hash of a method signature to one of the private super$ wrappers, so each
            // call reaches the Object implementation. int and boolean results are boxed, and void
            // calls yield null.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/ChatPageEmptyHistoryConfirmListener"));
            }
            return result;
        } catch (Throwable throwable) {
            // Every exception leaves unchanged and unwrapped, including the InstantReloadException
            // from the default branch.
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws a checked throwable without declaring it; the cast to T has no effect at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps Object.toString so access$super can reach it; the wrappers below do the same for the
     * other Object methods.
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
