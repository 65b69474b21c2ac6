// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): this device in a room, with the video tracks it publishes.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class LocalParticipant {
    private final String identity;
    private final List<LocalVideoTrack> videoTracks = new ArrayList<>();

    LocalParticipant(String identity, List<LocalVideoTrack> videoTracks) {
        this.identity = identity;
        for (LocalVideoTrack track : videoTracks) if (track != null) publishTrack(track);
    }

    public String getIdentity() {
        return identity;
    }

    /** False when the track is published already. */
    public synchronized boolean publishTrack(LocalVideoTrack track) {
        return !videoTracks.contains(track) && videoTracks.add(track);
    }

    public synchronized boolean unpublishTrack(LocalVideoTrack track) {
        return videoTracks.remove(track);
    }

    /** Taken and without effect here (no media flows). */
    public synchronized void setEncodingParameters(EncodingParameters encodingParameters) {
    }
}
