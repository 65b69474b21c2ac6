/*
 * Base fragment that connects the gift-receiver fragment to its Hilt fragment component. On the
 * first attach it casts the component and calls cancel() on it, once per instance. It also wraps
 * the fragment's context and layout inflater in a component-aware ContextWrapper. The default
 * ViewModel factory is routed through Hilt's fragment factory. The component manager is created
 * lazily under a lock, and getContext may return null before attach.
 */
package dev.quatavel.heal.features.belmedex.detail.gift;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import app.nav.gift.GiftReceiverCancelListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GiftReceiverFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {
   /**
    * This stays null until the first attach or getContext call, and that one wrapper is then
    * reused.
    */
   public ContextWrapper contextWrapper;
   /**
    * Marked volatile so that a manager created under componentManagerLock is visible to other
    * threads on their unlocked first check.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean fragmentContextFixEnabled;
   /**
    * Guards the one-time component step, and both onAttach overloads check it.
    */
   public boolean componentInitialized = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // If a wrapper already exists for a different activity, checkState throws
      // IllegalStateException, so an instance reattached to a new activity fails here.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The cast throws ClassCastException unless this instance is a GiftReceiverFragment, and
      // cancel() runs at most once per instance.
      if (!this.componentInitialized) {
         this.componentInitialized = true;
         GiftReceiverCancelListener component = (GiftReceiverCancelListener) this.generatedComponent();
         GiftReceiverFragment fragment = (GiftReceiverFragment) this;
         component.cancel();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning into a wrapped context makes views inflated for this fragment get their context
      // through the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // lazily create the component manager once, even when called from several threads
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // super.getContext() is used here because this class's getContext calls back into this
         // method and would recurse while the wrapper is still null.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.fragmentContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels requested without an explicit factory go through Hilt's fragment factory, which
      // is given the base default factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // AndroidX Fragment.onAttach(Context) also calls the Activity overload when a host activity
      // exists, so this flag is what keeps the component step from running twice.
      if (!this.componentInitialized) {
         this.componentInitialized = true;
         GiftReceiverCancelListener component = (GiftReceiverCancelListener) this.generatedComponent();
         GiftReceiverFragment fragment = (GiftReceiverFragment) this;
         component.cancel();
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base context is null and the stored flag is false. Otherwise it
      // returns the wrapper, creating it first if needed.
      if (super.getContext() == null && !this.fragmentContextFixEnabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
