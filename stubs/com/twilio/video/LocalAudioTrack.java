// Stand-in for Twilio Video (com.twilio:video-android; its native media engine can't load under Robolectric and its room server can't be reached): the local microphone's track, a plain object: enable and isEnabled really toggle it, release ends it.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {
    private boolean enabled;
    private boolean released;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** A released track stays off. */
    public synchronized void enable(boolean enable) {
        if (!released) enabled = enable;
    }

    public synchronized void release() {
        released = true;
        enabled = false;
    }
}
