/*
 * Calls the owner's onError with a null call and exception and the unparseable body as the
 * message.
 */
package com.seldenex.yeepolive.listener;

class OnErrorRunnable implements Runnable {
    final String body;

    final JsonCallback owner;

    OnErrorRunnable(JsonCallback jsonCallback, String body) {
        this.owner = jsonCallback;
        this.body = body;
    }

    public void run() {
        this.owner.onError(null, null, this.body);
    }
}
