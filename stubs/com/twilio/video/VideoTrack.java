// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a video track, shown in the sinks it is given (no frames flow here).
package com.twilio.video;

import tvi.webrtc.VideoSink;

public abstract class VideoTrack {
    private final String name;
    boolean enabled;

    VideoTrack(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public synchronized void addSink(VideoSink sink) {
    }

    public synchronized void removeSink(VideoSink sink) {
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }
}
