/*
 * Sends form-encoded POST requests to a live-streaming platform and hands each reply to a
 * JsonCallback. getInstance lazily builds the single instance together with a shared OkHttpClient
 * with 10-second connect, read and write timeouts. Each request method builds its form body, joins
 * a path to the host read from a system property on every call, logs the request and enqueues it,
 * so results arrive asynchronously and never as return values. Changing the host property takes
 * effect on the next request.
 */
package com.seldenex.yeepolive.net;

import android.util.Log;

import com.seldenex.yeepolive.bean.LiveResp;
import com.seldenex.yeepolive.bean.LiveStatusResp;
import com.seldenex.yeepolive.bean.TokenResp;
import com.seldenex.yeepolive.bean.UserStatusResp;
import com.seldenex.yeepolive.listener.JsonCallback;
import com.seldenex.yeepolive.utils.CommonUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetBusiness {
    /**
     * Static and created with the instance, so request methods work only after getInstance has
     * run.
     */
    private static OkHttpClient client;
    private static NetBusiness instance;

    /**
     * 平台地址：系统属性 yeepolive.host，默认 https://open.live-platform.example
     */
    private static String host() {
        // Read on every request, so the property can be changed at runtime.
        return System.getProperty("yeepolive.host", "https://open.live-platform.example");
    }

    public static NetBusiness getInstance() {
        if (instance == null) {
            instance = new NetBusiness();
            // The client is built only on first use and shared by all requests.
            client = new OkHttpClient.Builder()
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .build();
        }
        return instance;
    }

    /**
     * Posts the token alone; the user status arrives in the callback.
     */
    public void getUserInfo(String token, JsonCallback<UserStatusResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url(host() + "/api/manage/user/load.do")
                .post(body)
                .build();
        Log.w("NetBusiness", request.toString());
        client.newCall(request)
                .enqueue(callback);
    }

    public void getToken(String name, String password, String createTime, JsonCallback<TokenResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("user_name", name)
                .add("password", CommonUtil.encodePassword(password, createTime))
                .add("create_time", createTime)
                .build();
        Request request = new Request.Builder()
                .url(host() + "/api/manage/user/get_token.do")
                .post(body)
                .build();
        Log.w("NetBusiness", request.toString());
        client.newCall(request)
                .enqueue(callback);
    }

    public void createLive(String token, String liveName, String liveDesc, String isTranscode, String isRecord, String coverUrl, String thirdKey, JsonCallback<LiveResp> callback) {
        // Parameters map to the platform's form names, for example liveDesc to "live_text" and
        // coverUrl to "live_cover_url"; the transcode and record options are passed as strings.
        FormBody body = new FormBody.Builder()
                .add("token", token)
                .add("live_name", liveName)
                .add("live_text", liveDesc)
                .add("istranscode", isTranscode)
                .add("isrecord", isRecord)
                .add("live_cover_url", coverUrl)
                .add("third_key", thirdKey)
                .build();
        Request request = new Request.Builder()
                .url(host() + "/api/manage/live/create.do")
                .post(body)
                .build();
        Log.w("NetBusiness", request.toString());
        client.newCall(request)
                .enqueue(callback);
    }

    public void getLiveInfo(String liveId, JsonCallback<LiveStatusResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("id", liveId)
                .build();
        Request request = new Request.Builder()
                .url(host() + "/api/manage/live/ykget_info.do")
                .post(body)
                .build();
        Log.w("NetBusiness", request.toString());
        client.newCall(request)
                .enqueue(callback);
    }
}
