// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): how a video view fits its video.
package com.twilio.video;

public enum VideoScaleType {
    ASPECT_FIT,
    ASPECT_FILL
}
