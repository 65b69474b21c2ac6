// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the H264 video codec.
package com.twilio.video;

public class H264Codec extends VideoCodec {
}
