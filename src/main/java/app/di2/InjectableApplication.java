/*
 * Base application that owns the app-wide Hilt component. An ApplicationComponentManager creates
 * AppComponent from a module that wraps this application, and get() and generatedComponent() both
 * hand out that component. onCreate() injects the application through it once, before the
 * platform's own onCreate runs.
 */
package app.di2;

import android.app.Application;

import app.function.Supplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.HealApp;

public abstract class InjectableApplication extends Application implements Supplier, GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(InjectableApplication.this));
        }
    });

    public boolean injected = false;

    @Override
    public final Object get() {
        return componentManager.generatedComponent();
    }

    /** What Hilt's activity, fragment and service component managers ask the application for. */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            final HealAppInjector entry = (HealAppInjector) get();
            // Any subclass other than HealApp fails here with a ClassCastException.
            HealApp app = (HealApp) this;
            entry.injectHealApp();
        }
        super.onCreate();
    }
}
