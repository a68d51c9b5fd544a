// Stand-in for the Umeng social SDK (sign-in and share). A sign-in service is not rebuilt: each
// platform has one account on this device, with an id made once per run; authorisation answers on
// the main thread, as the SDK does after the platform's app returns, and is cancelled while
// `cancelled` is set (the user backs out of the platform's page).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    public static volatile boolean cancelled;
    private static final String DEVICE = UUID.randomUUID().toString().substring(0, 8);
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            if (cancelled) {
                listener.onCancel(platform, ACTION_AUTHORIZE);
            } else {
                Map<String, String> data = new HashMap<>();
                data.put("uid", accountId(platform));
                data.put("access_token", UUID.randomUUID().toString());
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile(platform)));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String accountId(SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "-" + DEVICE;
    }

    private static Map<String, String> profile(SHARE_MEDIA platform) {
        Map<String, String> map = new HashMap<>();
        String id = accountId(platform);
        String name = platform.name().toLowerCase() + "用户" + DEVICE.substring(0, 4);
        if (platform == SHARE_MEDIA.SINA) {
            map.put("uid", id);
            map.put("result", "{\"id\":\"" + id + "\",\"name\":\"" + name
                    + "\",\"profile_image_url\":\"\",\"avatar_hd\":\"\",\"gender\":\"m\"}");
        } else if (platform == SHARE_MEDIA.QQ) {
            map.put("openid", id);
            map.put("screen_name", name);
            map.put("profile_image_url", "");
            map.put("gender", "男");
        } else {
            map.put("openid", id);
            map.put("nickname", name);
            map.put("headimgurl", "");
            map.put("sex", "1");
        }
        return map;
    }
}
