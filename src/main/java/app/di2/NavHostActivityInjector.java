/*
 * Context-available listener that NavHostActivityBase registers in its constructor. On the first
 * callback it marks the activity injected, casts the activity component to NavHostInjector and
 * injects the activity as a NavHostActivity; later callbacks return at once.
 */
package app.di2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.NavHostActivity;

public final class NavHostActivityInjector implements OnContextAvailableListener {

    public final NavHostActivityBase api;

    public NavHostActivityInjector(NavHostActivityBase navHostActivity) {
        this.api = navHostActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (api.injected) return;

        api.injected = true;

        final NavHostInjector entry = (NavHostInjector) api.generatedComponent();

        entry.injectNavHostActivity((NavHostActivity) api);
    }
}
