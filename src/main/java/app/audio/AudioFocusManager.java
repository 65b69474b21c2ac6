/*
 * Puts an AudioManager into a voice-call setup and takes it out again. requestFocus asks for
 * transient speech focus and then switches the mode. On API 26 and later it uses an
 * AudioFocusRequest, and below that it uses the older listener call. release writes back the mode,
 * mute and speakerphone values held in the fields, then abandons focus by the matching route. On
 * API 26 and later release can only abandon focus once requestFocus has stored its request in
 * focusRequest, so requestFocus has to run first.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.bluetooth.Logger2;
import app.settings.AppSettingsNavigator;
import kotlin.jvm.internal.Intrinsics;
import shape.DataMapper;

import java.util.Objects;

public final class AudioFocusManager {
    public final Context context;
    public final Logger2 callback;
    public final AudioManager audioManager;
    /**
     * release writes these values back to the AudioManager. The constructor leaves them at 0 and
     * false, so they hold whatever was assigned to them before release.
     */
    public int mode;
    public boolean speakerphoneOn;
    public boolean muted;
    public final DataMapper handler;
    public final AppSettingsNavigator focusState;

    public final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    /**
     * Null until requestFocus runs on API 26 or later. While it is null, release abandons nothing
     * on those versions.
     */
    public AudioFocusRequest focusRequest;

    // Restores the saved mode, mute and speakerphone state and gives up audio focus.
    public final void release() {
        this.audioManager.setMode(this.mode);
        this.audioManager.setMicrophoneMute(this.muted);
        this.setSpeakerphoneOn(this.speakerphoneOn);
        Objects.requireNonNull(this.handler);
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.focusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(this.focusRequest);
                return;
            }
        } else {
            this.audioManager.abandonAudioFocus(this.audioFocusChangeListener);
        }

    }

    public final void setSpeakerphoneOn(boolean enabled) {
        this.audioManager.setSpeakerphoneOn(enabled);
    }

    // Requests transient focus for voice communication and switches to MODE_IN_COMMUNICATION (3).
    public final void requestFocus() {
        Objects.requireNonNull(this.handler);
        if (Build.VERSION.SDK_INT >= 26) {
            AppSettingsNavigator navigator = this.focusState;
            AudioManager.OnAudioFocusChangeListener listener = this.audioFocusChangeListener;
            Objects.requireNonNull(navigator);
            Intrinsics.checkNotNullParameter(listener, "audioFocusChangeListener");
            // Usage 2 is USAGE_VOICE_COMMUNICATION and content type 1 is CONTENT_TYPE_SPEECH.
            AudioAttributes attributes = (new android.media.AudioAttributes.Builder())
                .setUsage(2)
                .setContentType(1)
                .build();
            // Gain 2 is AUDIOFOCUS_GAIN_TRANSIENT. Because delayed gain is accepted, focus may be
            // granted later through the listener instead of at once.
            AudioFocusRequest request = (new android.media.AudioFocusRequest.Builder(2))
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(listener).build();
            Intrinsics.checkNotNullExpressionValue(request, "AudioFocusRequest.Builde\u2026\n                .build()");
            this.focusRequest = request;
            this.audioManager.requestAudioFocus(this.focusRequest);
        } else {
            // Stream 0 is STREAM_VOICE_CALL and gain 2 is transient focus. As on the newer path,
            // the returned result is not checked.
            this.audioManager.requestAudioFocus(this.audioFocusChangeListener, 0, 2);
        }

        this.audioManager.setMode(3);
    }

    public AudioFocusManager(Context context, Logger2 callback, AudioManager audioManager, AudioManager.OnAudioFocusChangeListener audioFocusChangeListener) {
        super();
        this.context = context;
        this.callback = callback;
        this.audioManager = audioManager;
        this.handler = new DataMapper(8);
        this.focusState = new AppSettingsNavigator();
        this.audioFocusChangeListener = audioFocusChangeListener;
    }
}
