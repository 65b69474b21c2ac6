/*
 * Base activity that supplies Hilt injection to its subclasses. Construction registers a
 * ContextAvailableListener that injects once, generatedComponent lazily builds an
 * ActivityComponentManager and returns its component, and the default ViewModel factory is wrapped
 * by DefaultViewModelFactories.
 */
package app.velnorex;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class HiltInjectedActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by ContextAvailableListener; it guards against injecting the same activity twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager, double-checked under the lock
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltInjectedActivity() {
        // The listener is registered during construction, before any injection has run.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory is built around the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
