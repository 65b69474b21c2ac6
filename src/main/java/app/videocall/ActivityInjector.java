/*
 * Listener attached to an injectable activity that injects it through its generated component when
 * a context becomes available. The activity's injected flag keeps this to a single injection.
 */
package app.videocall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.twilio.VideoCallActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time the listener fires
    @Override
    public final void onContextAvailable(Context context) {
        if (! activity.injected) {
            activity.injected = true;
            // Both casts throw a ClassCastException unless the component implements
            // ActivityComponent and the activity is a VideoCallActivity.
            ActivityComponent component = (ActivityComponent) activity.generatedComponent();
            component.inject((VideoCallActivity) activity);
        }
    }
}
