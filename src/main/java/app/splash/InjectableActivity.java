/*
 * Base activity that joins Hilt injection to a view-binding BaseActivity. It creates its Hilt
 * component manager lazily and injects the activity once, when its context becomes available. It
 * also routes view-model creation through Hilt's activity factory.
 */
package app.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class InjectableActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {

    public final Object componentLock;
    /**
     * The field is volatile so that a manager created inside the lock is seen fully built by
     * threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Injection is tied to the moment the context becomes available; the callback casts this
        // to SplashScreenActivity, so any other subclass fails at that cast.
        addOnContextAvailableListener(new SplashInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the platform default, which is passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
