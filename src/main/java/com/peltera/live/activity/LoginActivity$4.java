package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.LogUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * Chat-server login callback. On success it loads chat data and starts watching the connection.
 */
public class LoginActivity$4 implements EMCallBack {
    public static transient volatile IncrementalChange $change;
    public final LoginActivity this$0;

    public LoginActivity$4(LoginActivity this$0) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        if (incrementalChange != null) {
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = this$0;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity;)Ljava/lang/Object;", objArr);
            this$0 = (LoginActivity) objArr[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$4;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, this$0});
        }
    }

    public void onSuccess() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onSuccess.()V", new Object[]{this});
            return;
        }
        // Groups are loaded, then conversations, then the listener is added. Each call to
        // onSuccess registers a new MyConnectionListener.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        // this$0.new binds the listener to this activity instance.
        EMClient.getInstance().addConnectionListener(this.this$0.new MyConnectionListener());
        LogUtils.e("loginIm", "登录聊天服务器成功！");
    }

    /**
     * Progress updates are ignored unless $change reroutes them.
     */
    public void onProgress(int progress, String status) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onProgress.(ILjava/lang/String;)V", new Object[]{this, new Integer(progress), status});
        }
    }

    public void onError(int code, String message) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onError.(ILjava/lang/String;)V", new Object[]{this, new Integer(code), message});
            return;
        }
        // Failure is only logged with its code. The message argument is not logged and the user is
        // shown nothing.
        LogUtils.e("loginIm", "登录聊天服务器失败！----" + code);
    }

    // Invokes Object's implementation of a method selected by the hash of its signature.
    public static Object access$super(LoginActivity$4 self, String name, Object... args) {
        try {
            switch (name.hashCode()) {
                case -2128160755:
                    return self.super$toString();
                case -1600833221:
                    self.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    return null;
                case -1554832987:
                    self.super$finalize();
                    return null;
                case -1166127280:
                    self.super$notify();
                    return null;
                case -1021472056:
                    self.super$wait(((Number) args[0]).longValue());
                    return null;
                case -712101345:
                    self.super$notifyAll();
                    return null;
                case 201261558:
                    return self.super$getClass();
                case 244142972:
                    self.super$wait();
                    return null;
                case 1403628309:
                    return new Integer(self.super$hashCode());
                case 1814730534:
                    return new Boolean(self.super$equals(args[0]));
                case 2025021518:
                    return self.super$clone();
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$4"));
            }
        } catch (Throwable t) {
            // Rethrows unchanged through rethrow$, checked exceptions included.
            throw rethrow$(t);
        }
    }

    /**
     * The generic cast lets checked Throwables escape undeclared. The method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These wrappers let access$super reach Object's own methods by name.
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
