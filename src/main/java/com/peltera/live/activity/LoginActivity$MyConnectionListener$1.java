package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.TipstUtils;
import com.hyphenate.util.NetUtils;

/**
 * Runnable carrying one connection error code. run() picks one toast message for it.
 */
public class LoginActivity$MyConnectionListener$1 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public final LoginActivity.MyConnectionListener this$1;
    public final int val$error;

    public LoginActivity$MyConnectionListener$1(LoginActivity.MyConnectionListener this$1, int i) {
        IncrementalChange incrementalChange = $change;
        this.this$1 = this$1;
        // The code is stored before any dispatch, so val$error keeps the value passed in even if
        // the dispatcher rewrites the local i.
        this.val$error = i;
        if (incrementalChange != null) {
            Object[] objArr = new Object[3];
            objArr[0] = objArr;
            objArr[1] = this$1;
            objArr[2] = new Integer(i);
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity$MyConnectionListener;I)Ljava/lang/Object;", objArr);
            this$1 = (LoginActivity.MyConnectionListener) objArr[1];
            // A rewritten i only reaches the init$body call.
            i = ((Number) objArr[2]).intValue();
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$MyConnectionListener$1;Lcom/peltera/live/activity/LoginActivity$MyConnectionListener;I)V", new Object[]{this, this$1, new Integer(i)});
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else if (this.val$error == 207) {
            // Codes are checked in order: 207, then 206, then the network state. Any other code
            // falls through to the network test.
            TipstUtils.show("帐号已经被移除");
        } else if (this.val$error == 206) {
            // 206 gets its own message and is never put down to the network.
            TipstUtils.show("帐号在其他设备登录");
        } else if (NetUtils.hasNetwork(this.this$1.this$0)) {
            // NetUtils.hasNetwork is given the activity (this$1.this$0). With a network present,
            // the failure is blamed on reaching the chat server.
            TipstUtils.show("连接不到聊天服务器 , 请检查网络设置");
        } else {
            // No network was found, so the user is asked to check network settings.
            TipstUtils.show("当前网络不可用，请检查网络设置");
        }
    }

    // Invokes Object's implementation of a method selected by the hash of its signature.
    public static Object access$super(LoginActivity$MyConnectionListener$1 self, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()),
                            "com/peltera/live/activity/LoginActivity$MyConnectionListener$1"));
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
