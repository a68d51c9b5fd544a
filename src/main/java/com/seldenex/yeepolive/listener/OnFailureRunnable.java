/*
 * Passes a transport failure to the owner's onError with the original call and exception and a
 * null message, which sets it apart from a parse error.
 */
package com.seldenex.yeepolive.listener;

import java.io.IOException;

import okhttp3.Call;

class OnFailureRunnable implements Runnable {
    final Call call;

    final IOException exception;

    final JsonCallback owner;

    OnFailureRunnable(JsonCallback jsonCallback, Call call, IOException exception) {
        this.owner = jsonCallback;
        this.call = call;
        this.exception = exception;
    }

    public void run() {
        this.owner.onError(this.call, this.exception, null);
    }
}
