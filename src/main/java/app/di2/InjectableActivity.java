package app.di2;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread skipping the lock still sees a fully constructed manager, not a
     * partly built one.
     */
    public volatile ActivityComponentManager componentManager = null;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public InjectableActivity() {
        super();

        // The injector only stores this instance here; it reads injected and generatedComponent() later, when
        // inject() is called, not during construction.
        addOnContextAvailableListener(new AppLinkActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories rather than discarded.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
