// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the G722 audio codec.
package com.twilio.video;

public class G722Codec extends AudioCodec {
}
