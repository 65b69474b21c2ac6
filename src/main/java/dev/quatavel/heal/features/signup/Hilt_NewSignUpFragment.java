/*
 * Gives a sign-up fragment built on BaseFragment2 a fragment-scoped Hilt component and a wrapped
 * Context. On attach, the context wrapper is created once. The component is then fetched lazily
 * through a double-checked lock, and onSignUpAction is called on it once per instance, guarded by
 * injected. getContext and onGetLayoutInflater hand out the wrapper instead of the raw host
 * context, and the ViewModel factory is routed through Hilt's fragment factory.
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

import dev.quatavel.heal.appbase.core.BaseFragment2;


import app.signup.listeners.SignUpActionCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NewSignUpFragment<VB extends ViewBinding> extends BaseFragment2<VB> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
    * has fully published.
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
      // Once a wrapper exists, attaching to a different activity fails the check below with an
      // IllegalStateException. A first attach, with no wrapper yet, always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SignUpActionCallback) this.generatedComponent()).onSignUpAction();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get the fragment-aware wrapper as their context, not the plain inflater
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Builds the wrapper and reads the fix flag only on the first call, both from the same host
    * context, so later calls keep the first wrapper.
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
         // The second null check inside the lock stops two threads that both saw null from each
         // creating a manager.
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SignUpActionCallback) this.generatedComponent()).onSignUpAction();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // With no host context, null is returned unless the fix flag is disabled; with the flag
      // disabled, the call falls through and returns the wrapper.
      if (super.getContext() == null && !this.disableContextWrapper) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }
}
