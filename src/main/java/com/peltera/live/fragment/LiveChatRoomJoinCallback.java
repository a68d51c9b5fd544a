/*
 * Handles the result of asking the Hyphenate SDK to join a chat room. On success it registers the
 * fragment's msgListener with the chat manager so that room messages start arriving. On failure it
 * shows a tip asking the user to re-enter and logs the error code and text. Its only instance
 * state is the LiveFragment given to the constructor. When the static $change hook is set, the
 * constructor and both callbacks hand their arguments to it by signature string. access$super and
 * the super$ helpers let that hook reach java.lang.Object's own methods on this instance.
 */
package com.peltera.live.fragment;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.LogUtils;
import com.peltera.live.utils.TipstUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;

/**
 * 加入聊天室的回调，成功后注册消息监听
 */
public class LiveChatRoomJoinCallback implements EMValueCallBack<EMChatRoom> {

    /**
     * One value is shared by every instance. Volatile means a value set on another thread is seen
     * at the next check, and transient keeps it out of any serialized form. Each method copies it
     * into a local once, so the check and the forwarded call use the same value.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Set once here and read again only in onSuccess, so whatever msgListener holds at the moment
     * the join succeeds is what gets registered.
     */
    public final LiveFragment fragment;

    public LiveChatRoomJoinCallback(LiveFragment fragment) {
        super();
        this.fragment = fragment;
        // Forwarding happens only after fragment has been assigned, so the hook always receives a
        // fully set instance.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiveChatRoomJoinCallback;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public void onSuccess(EMChatRoom emChatRoom) {
        IncrementalChange change = $change;
        if (change != null) {
            // The argument array carries this first and then the room. The return keeps the
            // listener registration below from also running.
            change._access$dispatch("onSuccess.(Lcom/hyphenate/chat/EMChatRoom;)V", new Object[]{this, emChatRoom});
            return;
        }
        LogUtils.d("WatchLiveFragment", "加入聊天室成功");
        // This is the only place the listener is registered, so no room messages reach it before a
        // successful join. A second success adds it again, and nothing in this class removes it.
        EMClient.getInstance().chatManager().addMessageListener(this.fragment.msgListener);
    }

    /**
     * On the failure path the listener is never registered, so chat stays silent until a later
     * join succeeds.
     */
    public void onError(int errorCode, String msg) {
        IncrementalChange change = $change;
        if (change != null) {
            // The int code is boxed so that it can travel in the Object[] alongside the message
            // text.
            change._access$dispatch("onError.(ILjava/lang/String;)V", new Object[]{this, new Integer(errorCode), msg});
            return;
        }
        TipstUtils.show("聊天功能初始化失败，请重新进入");
        // The code comes first, then the text, so code 2 with msg "timeout" logs as
        // 2加入聊天室失败msg:timeout.
        LogUtils.e("WatchLiveFragment", errorCode + "加入聊天室失败msg:" + msg);
    }

    /**
     * 按方法签名的哈希值调用父类方法
     */
    public static Object access$super(LiveChatRoomJoinCallback instance, String signature, Object... args) {
        try {
            Object result;
            // Only Object's methods are reachable here, because the superclass is Object. Branches
            // for void methods store null, so result is assigned on every path before the return.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    // Both values are unboxed through Number, so a Long 500 and an Integer 0
                    // become wait(500L, 0). A value that is not a Number, or a short args array,
                    // fails with ClassCastException or ArrayIndexOutOfBoundsException.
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
                    // An unknown signature is reported with its text, its hash and this class's
                    // path. The catch below passes this exception on unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/peltera/live/fragment/LiveChatRoomJoinCallback"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Anything a helper throws leaves this method as the same object, not wrapped. That
            // includes checked InterruptedException from wait and Throwable from finalize.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so the
        // original object is thrown as is. No value is ever returned; the return type only lets
        // callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's version directly, bypassing any override of the same name
     * in this class.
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
