/*
 * Sends asynchronous POST requests with OkHttp and hands the results back on the main thread.
 * Every SendHttpRequest overload calls send, which builds a form or multipart body and enqueues
 * it. send then passes the body text or the IOException to a Reply, and each overload adapts that
 * Reply to its own listener type. The main-looper Handler and the shared client are static, so all
 * requests share one connection pool and one delivery thread. When a dialog is given, it is
 * dismissed just before the listener runs, on success and on failure alike.
 */
package com.peltera.live.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 应用服务器接口：每个请求以 method 指明接口名，与参数一起 POST 到服务器，回调都在主线程。
 * 服务器地址由系统属性 peltera.server 指定。
 */
public class SendHttp {
    /**
     * This default is used when the system property read at request time is unset.
     */
    private static final String SERVER = "http://api.peltera.example/api";
    /**
     * A connect, read or write timeout surfaces as onFailure, so listeners see it as a null body.
     */
    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface ResultListener {
        /** 返回的原始内容，失败时为 null */
        void handleResult(String result);
    }

    public interface Response {
        /** 返回的原始内容，失败时为 null */
        void response(String jsonData);
    }

    public interface HttpListener {
        void jsonComplete(JSONObject json);

        void inputStreamComplet(InputStream is);

        void timeOut();
    }

    /** 请求结束时在主线程收到返回内容，失败时 body 为 null */
    private interface Reply {
        /**
         * body is null exactly when e is non-null, because each deliver call passes one of the two
         * and the other as null.
         */
        void done(String body, IOException e);
    }

    public static void SendHttpRequest(Context context, String method, Map<String, String> params,
                                       boolean showDialog, Dialog dialog, final ResultListener listener) {
        send(method, params, null, dialog, (body, e) -> listener.handleResult(body));
    }

    public static void SendHttpRequest(Context context, String method, Map<String, String> params,
                                       boolean showDialog, Dialog dialog, final ResultListener listener, String filePath) {
        // A non-null filePath switches send to a multipart body that includes the file.
        send(method, params, filePath, dialog, (body, e) -> listener.handleResult(body));
    }

    public static void SendHttpRequest(Context context, String method, Map<String, String> params,
                                       boolean showDialog, Dialog dialog, final Response response) {
        send(method, params, null, dialog, (body, e) -> response.response(body));
    }

    public static void SendHttpRequest(Context context, String method, Map<String, String> params,
                                       boolean showDialog, Dialog dialog, final HttpListener listener) {
        send(method, params, null, dialog, (body, e) -> {
            try {
                if (body == null) {
                    listener.timeOut();
                } else {
                    // Text that is not a JSON object throws JSONException, which sends the call to
                    // timeOut like a network failure.
                    listener.jsonComplete(new JSONObject(body));
                }
            } catch (JSONException ex) {
                listener.timeOut();
            }
        });
    }

    public static void SendHttpRequest(Context context, String method, Map<String, String> params,
                                       boolean showDialog, Dialog dialog, final IGetDataListener listener) {
        send(method, params, null, dialog, (body, e) -> {
            if (body == null) {
                // The failure text comes from the IOException's message.
                listener.OnGetDataFinish("false", e == null ? "" : e.getMessage(), "");
            } else {
                listener.OnGetDataFinish("true", body, "");
            }
        });
    }

    public static void SendHttpRequest(Context context, String method, Map<String, String> params,
                                       boolean showDialog, Dialog dialog, final CallBack callBack) {
        send(method, params, null, dialog, (body, e) -> {
            try {
                if (body == null) {
                    callBack.error(new NetErrorException("网络错误", e));
                } else {
                    callBack.success(new JSONObject(body));
                }
            } catch (JSONException ex) {
                callBack.error(new NetErrorException("数据解析错误", ex));
            }
            // end runs after either branch, including when a JSONException is thrown from inside
            // success.
            callBack.end();
        });
    }

    private static void send(String method, Map<String, String> params, String filePath, final Dialog dialog,
                             final Reply reply) {
        RequestBody body;
        if (filePath == null) {
            // method is always the first field, followed by the params in map order with null
            // values skipped. For example, {uid:"7", token:null} sends method and uid=7.
            FormBody.Builder form = new FormBody.Builder().add("method", method);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            // The file is read when the request is sent. The part is named "file", uses the file's
            // own name and is typed as generic octet-stream.
            File file = new File(filePath);
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("method", method)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            body = multipart.build();
        }
        // The property is read on every request, so changing it affects only later requests.
        Request request = new Request.Builder().url(System.getProperty("peltera.server", SERVER)).post(body).build();
        // enqueue returns at once, and OkHttp runs both callbacks on its own background thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // The whole body is read whatever the HTTP status, so an error status still
                    // reaches the listener as body text.
                    deliver(response.body().string(), null);
                } catch (IOException e) {
                    deliver(null, e);
                }
            }

            private void deliver(final String result, final IOException e) {
                // Posting to the main-looper handler moves both the dialog dismissal and the
                // listener call onto the UI thread.
                handler.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    reply.done(result, e);
                });
            }
        });
    }
}
