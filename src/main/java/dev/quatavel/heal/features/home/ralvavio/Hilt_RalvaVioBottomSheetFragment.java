/*
 * Hilt-style base for a bottom sheet dialog fragment. It wraps the fragment's context and lazily
 * creates a fragment component manager. On the first attach it casts the component to
 * RalvaVioListener and calls onCallCompleted once. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups reach the same component, and the view-model factory is wrapped the
 * same way.
 */
package dev.quatavel.heal.features.home.ralvavio;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment;

import ralvavio.ui.RalvaVioListener;

import dagger.hilt.internal.Preconditions;

/**
 * Base for RalvaVioBottomSheetFragment only: the cast in onAttach fails for any other
 * subclass.
 */
public abstract class Hilt_RalvaVioBottomSheetFragment<VB extends ViewBinding> extends BaseSheetDialogFragment<VB> implements GeneratedComponentManager {
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards the one-time creation of componentManager, which is volatile so the unlocked check
    * sees a finished manager.
    */
   public final Object componentLock = new Object();
   /**
    * Set before the listener call, so the two onAttach overloads together call onCallCompleted at
    * most once per instance.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   /**
    * Taken from the base context when the wrapper is made; when true, getContext keeps returning
    * the wrapper after the base context is gone.
    */
   public boolean disableGetContextFix;

   public final void initContextWrapper() {
      // The wrapper is created once and kept. Later calls keep the first wrapper and the first
      // disableGetContextFix result.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check skips the lock once a manager exists, and the
      // inner one stops two threads from both creating one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base has no context and disableGetContextFix is false. Otherwise it
      // returns the wrapper, creating it on first use.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws IllegalStateException if a wrapper already exists for a different activity; on the
      // first attach the wrapper is null, so the check passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // The component must implement RalvaVioListener, or this cast throws ClassCastException.
         RalvaVioListener listener = (RalvaVioListener)this.generatedComponent();
         RalvaVioBottomSheetFragment fragment = (RalvaVioBottomSheetFragment)this;
         listener.onCallCompleted();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         RalvaVioListener listener = (RalvaVioListener)this.generatedComponent();
         RalvaVioBottomSheetFragment fragment = (RalvaVioBottomSheetFragment)this;
         listener.onCallCompleted();
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models obtained here go through Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone's wrapper context lets views inflated for this fragment reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
