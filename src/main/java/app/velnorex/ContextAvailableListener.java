/*
 * Runs member injection for an VelnoRexActivity the first time a context becomes available; the
 * owner's injected flag makes every later call do nothing.
 */
package app.velnorex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltInjectedActivity<?> owner;

    @Override
    public final void onContextAvailable(Context context) {
        HiltInjectedActivity<?> injectedActivity = this.owner;
        // The flag is set before injectActivity runs, so an injection that throws is not attempted
        // again on a later call.
        if (!injectedActivity.injected) {
            // The cast throws ClassCastException unless the owner is an VelnoRexActivity.
            injectedActivity.injected = true;
            ((ActivityInjector) injectedActivity.generatedComponent()).injectActivity((VelnoRexActivity) injectedActivity);
        }
    }

    public ContextAvailableListener(HiltInjectedActivity<?> injectedActivity) {
        this.owner = injectedActivity;
    }
}
