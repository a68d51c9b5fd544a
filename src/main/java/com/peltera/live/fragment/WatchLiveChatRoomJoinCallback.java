/*
 * Handles the result of joining a chat room: on success it registers the fragment's msgListener
 * with the chat manager so that incoming messages reach the fragment, and on failure it shows a
 * toast and logs the error code. Every public method first reads the static $change. When it is
 * set, the method forwards its receiver and arguments to it and returns. The constructor passes
 * its arguments through init$args, checks the selected constructor with checkInitTarget, and then
 * runs init$body. access$super lets patched code reach Object's methods through the private super$
 * wrappers, picked by the hash of the method name.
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
 * 加入聊天室回调
 */
public class WatchLiveChatRoomJoinCallback implements EMValueCallBack<EMChatRoom> {

    /**
     * Instant Run patch dispatcher; null while no patch is loaded.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * The enclosing fragment. onSuccess reads its msgListener, so this field is set before any
     * patch dispatch runs.
     */
    public final WatchLiveFragment fragment;

    public WatchLiveChatRoomJoinCallback(WatchLiveFragment fragment) {
        // $change is read once into a local, so both dispatch checks see the same patch even if
        // one is loaded during construction.
        IncrementalChange change = $change;
        this.fragment = fragment;
        if (change != null) {
            // Slot 0 holds the array itself and slot 1 holds the argument, so the dispatcher can
            // see and replace the constructor arguments in place.
            final Object[] array = new Object[2];
            array[0] = array;
            array[1] = fragment;
            // The returned array must carry the selected constructor's descriptor string in slot
            // 0, because checkInitTarget casts and hashes that slot.
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/fragment/WatchLiveFragment;)Ljava/lang/Object;", array);
            // Only the local parameter takes the value the patch wrote back. this.fragment,
            // assigned above, keeps the value that was passed in, and the new value reaches only
            // init$body.
            fragment = (WatchLiveFragment) array[1];
            // Stops construction with InstantReloadException if the patch names a constructor this
            // class does not have.
            checkInitTarget(initArgs);
        }
        if (change != null) {
            // init$body receives the new instance first, followed by the possibly replaced
            // fragment argument.
            change._access$dispatch("init$body.(Lcom/peltera/live/fragment/WatchLiveChatRoomJoinCallback;Lcom/peltera/live/fragment/WatchLiveFragment;)V", new Object[] { this, fragment });
        }
    }

    // 加入聊天室成功
    @Override
    public void onSuccess(EMChatRoom value) {
        IncrementalChange change = $change;
        // With a patch loaded, the patched body runs instead and none of the original code below
        // executes.
        if (change != null) {
            // The receiver goes in slot 0 so the patched method can act on this instance.
            change._access$dispatch("onSuccess.(Lcom/hyphenate/chat/EMChatRoom;)V", new Object[] { this, value });
            return;
        }
        LogUtils.d("WatchLiveFragment", "加入聊天室成功");
        // 加入成功后注册消息监听器
        EMClient.getInstance().chatManager().addMessageListener(this.fragment.msgListener);
    }

    // 加入聊天室失败
    @Override
    public void onError(int error, String errorMsg) {
        IncrementalChange change = $change;
        if (change != null) {
            // The int error code is autoboxed into the Object array.
            change._access$dispatch("onError.(ILjava/lang/String;)V", new Object[] { this, error, errorMsg });
            return;
        }
        // On failure the user is told to re-enter and the code and message are logged. No retry is
        // made here.
        TipstUtils.show("聊天功能初始化失败，请重新进入");
        // The code comes first with no separator, so error 201 with message "x" logs as
        // "201加入聊天室失败msg:x".
        LogUtils.e("WatchLiveFragment", error + "加入聊天室失败" + "msg:" + errorMsg);
    }

    // 校验补丁选中的构造方法是否为已知的构造方法
    private static void checkInitTarget(Object[] args) {
        // A non-String in slot 0 fails here with ClassCastException, before any hash is compared.
        String target = (String) args[0];
        // Only these two hashes are accepted. Any other target aborts construction.
        switch (target.hashCode()) {
            // The two cases fall through to one shared break, so both hashes are accepted the same
            // way.
            case -1998803821:
            case -1968665286:
                break;
            default:
                // rethrow$ never returns. Its RuntimeException return type only lets the call
                // appear after throw.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        target, Integer.valueOf(target.hashCode()), "com/peltera/live/fragment/WatchLiveChatRoomJoinCallback")));
        }
    }

    // 供 Instant Run 补丁调用父类方法
    public static Object access$super(WatchLiveChatRoomJoinCallback target, String methodName, Object... args) {
        // Every Throwable from a wrapped call, including InterruptedException and
        // CloneNotSupportedException, is caught and rethrown unchanged through rethrow$.
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    // Arguments are unboxed through Number, so any boxed numeric type is accepted.
                    // Fewer arguments than the method needs cause ArrayIndexOutOfBoundsException.
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    // Methods with no return value report null to the patched caller.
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
                    // Primitive results are boxed because the dispatcher returns Object.
                    result = new Integer(target.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(target.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    // This exception is thrown inside the try, so the catch below passes it on
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/peltera/live/fragment/WatchLiveChatRoomJoinCallback"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is erased and unchecked, so any Throwable, checked or
        // not, leaves the method without having to be declared.
        throw (T) thrown;
    }

    /**
     * Each super$ wrapper calls the Object implementation, since the class extends no other class.
     * This gives access$super a way to reach methods that patched code cannot call with super.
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
