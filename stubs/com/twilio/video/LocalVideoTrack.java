// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the local camera's track, a plain object: enable and isEnabled really toggle it, release ends it.
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

import tvi.webrtc.VideoCapturer;

public class LocalVideoTrack extends VideoTrack {
    private boolean released;

    private LocalVideoTrack(boolean enabled) {
        super(UUID.randomUUID().toString(), enabled);
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled);
    }

    /** A released track stays off. */
    public synchronized void enable(boolean enable) {
        if (!released) enabled = enable;
    }

    public synchronized void release() {
        released = true;
        enabled = false;
    }
}
