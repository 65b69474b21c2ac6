package app.di2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.quatavel.heal.AppLinkActivity;

public final class AppLinkActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity api;

    public AppLinkActivityInjector(InjectableActivity injectableActivity) {
        this.api = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the cast and the injection call, so a second call returns at
        // once, even if the first one threw.
        if (api.injected) return;

        api.injected = true;

        final AppLinkEntry entry = (AppLinkEntry) api.generatedComponent();

        AppLinkActivity answer = (AppLinkActivity) api;

        entry.injectAppLinkActivity();
    }
}
