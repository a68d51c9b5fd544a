/*
 * Turns an OkHttp callback into typed results. onResponse parses the body into dataClass with Gson
 * on the calling thread. It then posts onSuccess, or onError for bad JSON, to the activity's UI
 * thread. A transport failure reaches onError with the call and exception and a null message. A
 * parse failure reaches it with a null call and exception and the raw body as the message.
 */
package com.seldenex.yeepolive.listener;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class JsonCallback<T> implements Callback {
    protected Activity activity;
    /**
     * Written by onResponse just before OnSuccessRunnable is posted, and read back by that
     * runnable on the UI thread.
     */
    protected T data = null;
    protected Class<T> dataClass;
    protected final Gson jsonParser = new Gson();

    public JsonCallback(Activity activity, Class<T> dataClass) {
        this.dataClass = dataClass;
        this.activity = activity;
    }

    public abstract void onError(Call call, IOException e, String msg);

    public abstract void onSuccess(T data);

    public void onFailure(Call call, IOException e) {
        Log.e("bacerror2", "e:" + e.getMessage());
        this.activity.runOnUiThread(new OnFailureRunnable(this, call, e));
    }

    public void onResponse(Call call, Response response) throws IOException {
        // The body is read in full once; an IOException from reading is thrown out of onResponse
        // and does not reach onError.
        String body = response.body().string();
        try {
            Log.e("vivi", "json:" + this.dataClass.getSimpleName() + "," + body.length());
            this.data = this.jsonParser.fromJson(body, this.dataClass);
            this.activity.runOnUiThread(new OnSuccessRunnable(this));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.i("bacerror2", "json:" + body.length() + ",," + e.getMessage());
            this.activity.runOnUiThread(new OnErrorRunnable(this, body));
        }
    }

}
