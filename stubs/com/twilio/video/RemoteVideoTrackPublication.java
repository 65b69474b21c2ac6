// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a video track that a remote participant publishes, and the subscribed track once there is one.
package com.twilio.video;

public class RemoteVideoTrackPublication {
    private final RemoteVideoTrack remoteVideoTrack;

    RemoteVideoTrackPublication(RemoteVideoTrack remoteVideoTrack) {
        this.remoteVideoTrack = remoteVideoTrack;
    }

    public synchronized boolean isTrackSubscribed() {
        return remoteVideoTrack != null;
    }

    public synchronized RemoteVideoTrack getRemoteVideoTrack() {
        return remoteVideoTrack;
    }
}
