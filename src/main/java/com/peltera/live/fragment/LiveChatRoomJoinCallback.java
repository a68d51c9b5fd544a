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
     * One value is shared by all instances; when non-null, every method forwards its call and
     * skips its own body.
     */
    public static transient volatile IncrementalChange $change;
    public final LiveFragment fragment;

    public LiveChatRoomJoinCallback(LiveFragment fragment) {
        super();
        this.fragment = fragment;
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/LiveChatRoomJoinCallback;Lcom/peltera/live/fragment/LiveFragment;)V", new Object[]{this, fragment});
        }
    }

    @Override
    public void onSuccess(EMChatRoom emChatRoom) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onSuccess.(Lcom/hyphenate/chat/EMChatRoom;)V", new Object[]{this, emChatRoom});
            return;
        }
        LogUtils.d("WatchLiveFragment", "加入聊天室成功");
        // The fragment's listener is registered only after the join succeeds, so no chat messages
        // are handled before that. The msgListener field is read from the fragment at this moment.
        EMClient.getInstance().chatManager().addMessageListener(this.fragment.msgListener);
    }

    public void onError(int errorCode, String msg) {
        IncrementalChange change = $change;
        if (change != null) {
            // errorCode is boxed because the forwarded arguments travel in an Object array.
            change._access$dispatch("onError.(ILjava/lang/String;)V", new Object[]{this, new Integer(errorCode), msg});
            return;
        }
        // On failure no listener is added. The user is told to re-enter, and the error code and
        // text from the callback go to the log.
        TipstUtils.show("聊天功能初始化失败，请重新进入");
        LogUtils.e("WatchLiveFragment", errorCode + "加入聊天室失败msg:" + msg);
    }

    /**
     * 按方法签名的哈希值调用父类方法
     */
    public static Object access$super(LiveChatRoomJoinCallback o, String s, Object... os) {
        try {
            Object o1;
            // Only Object's methods can be reached here, because the class has no other
            // superclass. Lookup is by the signature's hash alone, and an unknown signature
            // throws.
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
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/peltera/live/fragment/LiveChatRoomJoinCallback"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions from wait, finalize or clone pass through unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 不声明地重新抛出受检异常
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
