// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a view or other sink that a video track is shown in (no frames flow here).
package tvi.webrtc;

public interface VideoSink {
}
