// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a video codec a room may prefer (no media is encoded here).
package com.twilio.video;

public abstract class VideoCodec {
}
