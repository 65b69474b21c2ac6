/*
 * Listener that performs Hilt member injection on an InjectableActivity the first time its context
 * becomes available.
 */
package app.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;

public final class SplashInjectCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public SplashInjectCallback(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The injected flag makes repeated context callbacks a no-op.
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a failure during injection is not retried on a
        // later callback.
        injectableActivity.injected = true;
        ((SplashInjector) injectableActivity.generatedComponent()).injectActivity((SplashScreenActivity) injectableActivity);
    }
}
