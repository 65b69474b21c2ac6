// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): a plain view that a video track is shown in (it draws nothing), mirrored and scaled as set.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

public class VideoView extends View implements VideoSink {
    private boolean mirror;
    private VideoScaleType videoScaleType = VideoScaleType.ASPECT_FIT;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public VideoScaleType getVideoScaleType() {
        return videoScaleType;
    }

    public void setVideoScaleType(VideoScaleType videoScaleType) {
        this.videoScaleType = videoScaleType;
    }
}
