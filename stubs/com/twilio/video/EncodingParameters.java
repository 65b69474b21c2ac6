// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the sender's audio and video bitrate limits (0: no limit).
package com.twilio.video;

public class EncodingParameters {
    public final int maxAudioBitrate;
    public final int maxVideoBitrate;

    public EncodingParameters(int maxAudioBitrate, int maxVideoBitrate) {
        this.maxAudioBitrate = maxAudioBitrate;
        this.maxVideoBitrate = maxVideoBitrate;
    }
}
