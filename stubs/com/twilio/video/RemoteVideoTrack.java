// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a remote participant's video track.
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    private final String sid;

    RemoteVideoTrack(String sid, String name) {
        super(name, true);
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }
}
