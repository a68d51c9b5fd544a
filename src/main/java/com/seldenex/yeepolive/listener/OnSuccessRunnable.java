/*
 * Passes the owner's last parsed data to its onSuccess when run.
 */
package com.seldenex.yeepolive.listener;

class OnSuccessRunnable implements Runnable {
    final JsonCallback owner;

    OnSuccessRunnable(JsonCallback jsonCallback) {
        this.owner = jsonCallback;
    }

    public void run() {
        this.owner.onSuccess(this.owner.data);
    }
}
