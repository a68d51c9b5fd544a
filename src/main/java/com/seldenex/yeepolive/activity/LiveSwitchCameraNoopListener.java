/*
 * Implements the camera-switch callbacks for LiveActivity with both methods empty, so a switch
 * triggers no further work here.
 */
package com.seldenex.yeepolive.activity;

import nativeInterface.CameraPreviewInterface.SwitchCameraListener;

class LiveSwitchCameraNoopListener implements SwitchCameraListener {
    final LiveActivity liveActivity;
    LiveSwitchCameraNoopListener(LiveActivity owner) {
        this.liveActivity = owner;
    }
    @Override
    public void doAfterSwitch() {

    }

    @Override
    public void switchCamera() {

    }
}
