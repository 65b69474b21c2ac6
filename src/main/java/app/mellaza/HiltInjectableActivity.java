/*
 * Base activity that creates its ActivityComponentManager lazily on the first call to
 * generatedComponent. A listener registered in the constructor uses that component to inject the
 * activity once a context is available, and the injected flag, set by that listener, limits
 * injection to a single run.
 */
package app.mellaza;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseActivity;

public abstract class HiltInjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager
    * published by another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public HiltInjectableActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ActivityInjectionListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // lazily create the component manager with double-checked locking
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
      // Wraps the superclass factory with Hilt's activity factory so view models are created
      // through it.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
