package app.di2;

import api.Injector;

import dev.quatavel.heal.AppLinkActivity;

public final class AppLinkActivityInjector implements Injector {

    public final InjectableActivity api;

    public AppLinkActivityInjector(InjectableActivity injectableActivity) {
        this.api = injectableActivity;
    }

    @Override
    public final void inject() {
        // The flag is set before the cast and the injection call, so a second inject() returns at
        // once, even if the first one threw.
        if (api.injected) return;

        api.injected = true;

        final AppLinkEntry entry = (AppLinkEntry) api.get();

        AppLinkActivity answer = (AppLinkActivity) api;

        entry.injectAppLinkActivity();
    }
}
