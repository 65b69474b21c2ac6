// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): what a room is joined with: the access token, the room's name and the local video tracks published on joining.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class ConnectOptions {
    final String accessToken;
    final String roomName;
    final List<LocalVideoTrack> videoTracks;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        roomName = builder.roomName;
        videoTracks = builder.videoTracks;
    }

    /** Audio tracks, codecs, encoding parameters and subscription are taken and have no effect here (no media flows). */
    public static class Builder {
        private final String accessToken;
        private String roomName = "";
        private List<LocalVideoTrack> videoTracks = new ArrayList<>();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            return this;
        }

        public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
            this.videoTracks = new ArrayList<>(videoTracks);
            return this;
        }

        public Builder preferAudioCodecs(List<AudioCodec> preferredAudioCodecs) {
            return this;
        }

        public Builder preferVideoCodecs(List<VideoCodec> preferredVideoCodecs) {
            return this;
        }

        public Builder encodingParameters(EncodingParameters encodingParameters) {
            return this;
        }

        public Builder enableAutomaticSubscription(boolean enableAutomaticSubscription) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
