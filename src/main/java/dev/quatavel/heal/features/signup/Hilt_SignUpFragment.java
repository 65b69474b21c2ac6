/*
 * Adds fragment-scoped Hilt support to FlowBaseFragment-based sign-up screens. Both onAttach
 * overloads build the context wrapper once, then obtain the component from a lazily created
 * FragmentComponentManager and invoke onRetry on it a single time per instance. The injected flag
 * keeps that call from repeating across attaches. getContext, the layout inflater and the default
 * ViewModel factory all go through the wrapper or through Hilt's factory.
 */
package dev.quatavel.heal.features.signup;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;


import app.signup.listeners.RetryCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignUpFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Read without the lock in generatedComponent; volatile makes a manager built by another thread
    * visible there.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public boolean disableContextWrapper;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity = true;
      // A wrapper left from an earlier attach must belong to this same activity, otherwise
      // checkState below throws IllegalStateException.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      // injected is set before the call, so onRetry runs at most once even if both onAttach
      // overloads run.
      if (!this.injected) {
         this.injected = true;
         ((RetryCallback) this.generatedComponent()).onRetry();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * The wrapper and the fix flag are set together and only while contextWrapper is null; later
    * attaches reuse them.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         // Double-checked locking: only the thread that finds the field still null inside the lock
         // creates the manager.
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((RetryCallback) this.generatedComponent()).onRetry();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the factory from FlowBaseFragment, which it receives as the
      // delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Null when detached unless the fix flag is disabled, in which case the wrapper is still
      // returned.
      if (super.getContext() == null && !this.disableContextWrapper) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }
}
