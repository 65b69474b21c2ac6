// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the VP8 video codec, with or without simulcast.
package com.twilio.video;

public class Vp8Codec extends VideoCodec {
    public Vp8Codec() {
    }

    public Vp8Codec(boolean simulcast) {
    }
}
