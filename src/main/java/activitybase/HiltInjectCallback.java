/*
 * Context-available listener that injects a HiltActivity once. On the first callback it marks the
 * activity injected, gets its generated component as an Injectable and calls inject(). Later
 * callbacks on the same activity do nothing.
 */
package activitybase;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.features.firestorechat.photoview.ImagePagerActivity;

public final class HiltInjectCallback implements OnContextAvailableListener {
    public final HiltActivity activity;

    public HiltInjectCallback(HiltActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivity hiltActivity = this.activity;
        if (!hiltActivity.isInjected) {
            // The flag is set before inject(), so a repeated callback cannot start a second
            // injection.
            hiltActivity.isInjected = true;
            Injectable injectable = (Injectable) hiltActivity.generatedComponent();
            ImagePagerActivity imagePagerActivity = (ImagePagerActivity) hiltActivity;
            injectable.inject();
        }
    }
}
