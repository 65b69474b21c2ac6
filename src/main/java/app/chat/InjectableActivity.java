/*
 * Base activity that wires Hilt injection. The constructor registers an ActivityInjectionListener;
 * when the context becomes available, it asks generatedComponent() for the component and injects
 * the activity once, guarded by the injected flag. The component manager is created on the first
 * request and reused afterwards. The default view-model factory is passed through
 * DefaultViewModelFactories.
 */
package app.chat;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class InjectableActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Must stay volatile for double-checked locking: a thread that sees it non-null must also see
     * the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * A dedicated lock object, so the lazy creation does not synchronize on the activity itself.
     */
    public final Object componentLock = new Object();
    /**
     * Set to true by ActivityInjectionListener just before it injects.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableActivity() {
        // injected starts false, so the first onContextAvailable() call on this listener performs the injection.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    /**
     * Enables hilt injection of view model
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
