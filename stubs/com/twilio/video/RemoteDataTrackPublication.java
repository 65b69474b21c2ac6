// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a remote participant's data track publication (only named by the listeners here).
package com.twilio.video;

public class RemoteDataTrackPublication {
    private RemoteDataTrackPublication() {
    }
}
