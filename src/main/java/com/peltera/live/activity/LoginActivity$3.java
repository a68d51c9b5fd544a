package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.entity.LoginUserInfo;
import com.peltera.live.utils.GsonUtils;
import com.peltera.live.utils.SendHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for the login reply. It parses the reply, hands the user info to the activity, then
 * calls access$500.
 */
public class LoginActivity$3 implements SendHttp.ResultListener {
    public static transient volatile IncrementalChange $change;
    public final LoginActivity this$0;

    public LoginActivity$3(LoginActivity this$0) {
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
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$3;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, this$0});
        }
    }

    @Override
    public void handleResult(String result) {
        IncrementalChange incrementalChange = $change;
        // When $change is set, the replacement runs and nothing below does, including access$500.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("handleResult.(Ljava/lang/String;)V", new Object[]{this, result});
            return;
        }
        try {
            // optString gives "" rather than throwing when "result" is absent. Only a reply that
            // is not a JSON object reaches the catch.
            LoginUserInfo deliverablesInfoModel = (LoginUserInfo) GsonUtils.fromJson(new JSONObject(result).optString("result"), LoginUserInfo.class);
            // access$300 takes the parsed info and access$400 follows it. Neither runs when the
            // reply fails to parse.
            LoginActivity.access$300(this.this$0, deliverablesInfoModel);
            LoginActivity.access$400(this.this$0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so it runs after a JSONException too. Any other
        // exception skips it.
        LoginActivity.access$500(this.this$0);
    }

    // Invokes Object's implementation of a method selected by the hash of its signature.
    public static Object access$super(LoginActivity$3 self, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$3"));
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
