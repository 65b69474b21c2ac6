/*
 * Declares the injection entry point that hands dependencies to a video call activity.
 */
package app.videocall;

import dev.quatavel.heal.twilio.VideoCallActivity;

public interface ActivityComponent {
    void inject(VideoCallActivity activity);
}
