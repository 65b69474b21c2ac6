// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the source a local video track is made from.
package tvi.webrtc;

public interface VideoCapturer {
}
