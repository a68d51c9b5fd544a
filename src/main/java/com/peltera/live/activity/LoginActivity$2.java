package com.peltera.live.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.peltera.live.utils.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile callback that turns each platform's map into the five arguments of access$200. "1", "2"
 * and "3" tag WEIXIN, QQ and SINA.
 */
public class LoginActivity$2 implements UMAuthListener {
    public static transient volatile IncrementalChange $change;
    public final LoginActivity this$0;

    public LoginActivity$2(LoginActivity this$0) {
        // $change is read once. If set, the dispatcher may rewrite slot 1, but this.this$0 is
        // assigned first and keeps the argument.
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
            incrementalChange._access$dispatch("init$body.(Lcom/peltera/live/activity/LoginActivity$2;Lcom/peltera/live/activity/LoginActivity;)V", new Object[]{this, this$0});
        }
    }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        IncrementalChange incrementalChange = $change;
        // With $change set, the replacement runs and none of the branches below do.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onComplete.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/util/Map;)V", new Object[]{this, platform, new Integer(action), data});
        } else if (data == null) {
            // A null map is only logged, and access$200 is not called.
            LogUtils.e("platform", "友盟坑爹啦");
        } else {
            LogUtils.d("--info-data--", data.toString());
            String str;
            // A platform other than these three matches no branch and its data is dropped.
            if (platform == SHARE_MEDIA.WEIXIN) {
                String openId = (String) data.get("openid");
                String nickName = (String) data.get("nickname");
                String headimgurl = (String) data.get("headimgurl");
                // Only "1" maps to 男. Every other value gives 女.
                if (((String) data.get("sex")).equals("1")) {
                    str = "男";
                } else {
                    str = "女";
                }
                LoginActivity.access$200(this.this$0, "1", openId, nickName, headimgurl, str);
            } else if (platform == SHARE_MEDIA.QQ) {
                // QQ values are passed as received, so gender is the map's own string, not the 男/女
                // mapping used for WEIXIN.
                LoginActivity.access$200(this.this$0, "2", (String) data.get("openid"), (String) data.get("screen_name"), (String) data.get("profile_image_url"), (String) data.get("gender"));
            } else if (platform == SHARE_MEDIA.SINA) {
                try {
                    // The SINA profile is a JSON string under "result". getString throws
                    // JSONException for a missing key, which sends control to the catch below
                    // without calling access$200.
                    JSONObject json = new JSONObject((String) data.get("result"));
                    String weiId = json.getString("id");
                    String weiNcikname = json.getString("name");
                    // profile_image_url is used when the JSON has no avatar_hd or an empty one;
                    // otherwise avatar_hd is used.
                    if (json.optString("avatar_hd").equals("")) {
                        str = json.getString("profile_image_url");
                    } else {
                        str = json.getString("avatar_hd");
                    }
                    String weiImage = str;
                    // Only "m" maps to 男. Any other gender string gives 女.
                    if (json.getString("gender").equals("m")) {
                        str = "男";
                    } else {
                        str = "女";
                    }
                    String weiSex = str;
                    LoginActivity.access$200(this.this$0, "3", weiId, weiNcikname, weiImage, weiSex);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Logs the whole map so the payload that failed to parse can be inspected.
                    LogUtils.e("SINA_LGOIN", "微博数据解析异常---" + data.toString());
                }
            }
        }
    }

    /**
     * Errors and cancels do nothing here unless $change reroutes them.
     */
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onError.(Lcom/umeng/socialize/bean/SHARE_MEDIA;ILjava/lang/Throwable;)V", new Object[]{this, platform, new Integer(action), t});
        }
    }

    public void onCancel(SHARE_MEDIA platform, int action) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onCancel.(Lcom/umeng/socialize/bean/SHARE_MEDIA;I)V", new Object[]{this, platform, new Integer(action)});
        }
    }

    // Invokes Object's implementation of a method selected by the hash of its signature.
    public static Object access$super(LoginActivity$2 self, String name, Object... args) {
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
                            name, Integer.valueOf(name.hashCode()), "com/peltera/live/activity/LoginActivity$2"));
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
