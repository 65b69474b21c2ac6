/*
 * Base for view-binding activities that take part in Hilt injection. The constructor registers a
 * HiltInjectCallback, which on the first available context asks generatedComponent() for the
 * component and injects through it. generatedComponent() builds one ActivityComponentManager under
 * componentLock and reuses it afterwards. The default ViewModel factory is wrapped by Hilt's
 * activity factory around the base class's factory.
 */
package activitybase;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class HiltActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that is fully
     * constructed.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by HiltInjectCallback before it injects, so injection runs at most once per activity
     * instance.
     */
    public boolean isInjected = false;

    public HiltActivity() {
        addOnContextAvailableListener(new HiltInjectCallback(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
