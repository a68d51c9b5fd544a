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
    protected T data = null;
    protected Class<T> dataClass;
    protected final Gson jsonParser = new Gson();

    public JsonCallback(Activity activity2, Class<T> cls) {
        this.dataClass = cls;
        this.activity = activity2;
    }

    public abstract void onError(Call call, IOException iOException, String str);

    public abstract void onSuccess(T t);

    public void onFailure(Call call, IOException iOException) {
        Log.e("bacerror2", "e:" + iOException.getMessage());
        this.activity.runOnUiThread(new OnFailureRunnable(this, call, iOException));
    }

    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        try {
            Log.e("vivi", "json:" + this.dataClass.getSimpleName() + "," + string.length());
            this.data = this.jsonParser.fromJson(string, this.dataClass);
            this.activity.runOnUiThread(new OnSuccessRunnable(this));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.i("bacerror2", "json:" + string.length() + ",," + e.getMessage());
            this.activity.runOnUiThread(new OnErrorRunnable(this, string));
        }
    }

}
