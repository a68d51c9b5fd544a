// Stand-in for the WebRTC camera capturer that the streaming SDK bundles (a camera device): only the
// members the SDK calls. The native push stand-in (stubs/native/videoLive.c) creates it for the
// device name given to nativeSetup; it holds that camera open and switches to the next one.
package org.webrtc;

import android.hardware.Camera;

public class VideoCapturerAndroid {
    private int id;
    private Camera camera;

    public VideoCapturerAndroid(String deviceName) {
        id = java.util.Arrays.asList(getDeviceNames()).indexOf(deviceName);
        camera = Camera.open(Math.max(id, 0));
    }

    public static String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < names.length; i++) {
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing " + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return names;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Opens the next camera; switchDone, when given, runs once it is open. */
    public boolean switchCamera(Runnable switchDone) {
        camera.release();
        id = (Math.max(id, 0) + 1) % Camera.getNumberOfCameras();
        camera = Camera.open(id);
        if (switchDone != null) {
            switchDone.run();
        }
        return true;
    }
}
