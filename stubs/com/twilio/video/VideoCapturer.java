// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a capturer of local video.
package com.twilio.video;

public interface VideoCapturer extends tvi.webrtc.VideoCapturer {
}
