package com.seldenex.yeepolive.listener;

import java.io.IOException;

import okhttp3.Call;

class OnFailureRunnable implements Runnable {
    final Call call;

    final IOException exception;

    final JsonCallback owner;

    OnFailureRunnable(JsonCallback jsonCallback, Call call, IOException iOException) {
        this.owner = jsonCallback;
        this.call = call;
        this.exception = iOException;
    }

    public void run() {
        this.owner.onError(this.call, this.exception, null);
    }
}
