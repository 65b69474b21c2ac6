// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the camera a local video track shows, by camera id (no picture is taken).
package com.twilio.video;

import android.content.Context;

public class Camera2Capturer implements VideoCapturer {
    private String cameraId;

    public Camera2Capturer(Context context, String cameraId) {
        this.cameraId = cameraId;
    }

    public synchronized String getCameraId() {
        return cameraId;
    }

    public synchronized void switchCamera(String newCameraId) {
        cameraId = newCameraId;
    }
}
