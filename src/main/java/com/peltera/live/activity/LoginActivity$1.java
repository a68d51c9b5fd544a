package com.peltera.live.activity;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login-authorization callback. Every outcome it handles itself calls dismiss() on what access$000
 * returns for the activity.
 */
public class LoginActivity$1 implements UMAuthListener {
    public static transient volatile IncrementalChange $change;
    public final LoginActivity this$0;

    public LoginActivity$1(LoginActivity this$0) {
        // $change is read once into a local, so a swap made mid-call cannot split one call between
        // two implementations.
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        if (incrementalChange != null) {
            Object[] objArr = new Object[2];
            // Slot 0 holds the array itself and slot 1 the argument. The dispatcher may replace
            // slot 1, which is read back below.
            objArr[0] = objArr;
            objArr[1] = this$0;
            incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/peltera/live/activity/LoginActivity;)Ljava/lang/Object;", objArr);
            // A replaced value only reaches the init$body call. this.this$0 was assigned above and
            // keeps the argument given.
            this$0 = (LoginActivity) objArr[1];
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$1;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, this$0});
        }
    }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        IncrementalChange incrementalChange = $change;
        // When $change is set, the replacement runs and this method returns without touching the
        // activity.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onComplete.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/util/Map;)V", new Object[]{this, platform, new Integer(action), map});
            return;
        }
        LoginActivity.access$000(this.this$0).dismiss();
        // Runs only after the dismiss. The returned map is not read here.
        LoginActivity.access$100(this.this$0);
    }

    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onError.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/lang/Throwable;)V", new Object[]{this, platform, new Integer(action), t});
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT. The message is fixed and the Throwable is neither
        // shown nor logged.
        Toast.makeText(this.this$0.getApplicationContext(), "登录失败", 0).show();
        LoginActivity.access$000(this.this$0).dismiss();
    }

    public void onCancel(SHARE_MEDIA platform, int action) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onCancel.(Lcom/umeng/socialize/bean/SHARE_MEDIA;I)V", new Object[]{this, platform, new Integer(action)});
            return;
        }
        Toast.makeText(this.this$0.getApplicationContext(), "取消", 0).show();
        LoginActivity.access$000(this.this$0).dismiss();
    }

    // Invokes Object's implementation of a method selected by the hash of its signature.
    public static Object access$super(LoginActivity$1 self, String name, Object... args) {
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
                    // Any name whose hash matches no case ends here. The exception carries the
                    // name, its hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$1"));
            }
        } catch (Throwable t) {
            // Every failure, checked or not, is rethrown unchanged through rethrow$, including the
            // InstantReloadException above.
            throw rethrow$(t);
        }
    }

    /**
     * The cast to the inferred T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write "throw rethrow$(t)"; the method never
     * returns.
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
