package app.di2;

import api.Injector;

import dev.quatavel.heal.NavHostActivity;

public final class NavHostActivityInjector implements Injector {

    public final NavHostActivityBase api;

    public NavHostActivityInjector(NavHostActivityBase navHostActivity) {
        this.api = navHostActivity;
    }

    @Override
    public final void inject() {
        if (api.injected) return;

        api.injected = true;

        final NavHostInjector entry = (NavHostInjector) api.get();

        // api must be a NavHostActivity; any other subclass throws ClassCastException here, with
        // injected already set to true.
        entry.injectNavHostActivity((NavHostActivity) api);
    }
}
