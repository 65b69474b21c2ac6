package app.di2;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.function.Supplier;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements Supplier {
    /**
     * volatile so that a thread skipping the lock still sees a fully constructed manager, not a
     * partly built one.
     */
    public volatile ActivityComponentManager componentManager = null;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object get() {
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

        // The injector only stores this instance here; it reads injected and get() later, when
        // inject() is called, not during construction.
        y(new AppLinkActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to HiltViewModelFactories rather than discarded.
        return HiltViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
