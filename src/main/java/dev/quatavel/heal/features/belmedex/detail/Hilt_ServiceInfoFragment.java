/*
 * Ties the service info screen to Hilt. The onAttach overloads share one path: wrap the base
 * context through injectIfNecessary, then inject with ServiceInfoFragmentInjector unless injected
 * is already true. onAttach(Activity) first insists that any existing wrapper points at the same
 * activity. The lazily created component manager, the wrapped inflater and the Hilt view-model
 * factory all hang off this one fragment instance.
 */
package dev.quatavel.heal.features.belmedex.detail;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import packagedetail.ServiceInfoFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServiceInfoFragment<VB extends androidx.viewbinding.ViewBinding>
    extends dev.quatavel.heal.appbase.core.BaseSetupFragment<VB> implements GeneratedComponentManager
{
  /**
   * Returned by getContext; created once on the first attach.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Only the onAttach overloads read or set it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // The stored wrapper's activity must match the one now attaching.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      // Marked before injecting, so a throw during injection does not lead to a second attempt.
      injected = true;
      ((ServiceInfoFragmentInjector) generatedComponent()).injectServiceInfoFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // If the flag turns the fix off, the stale wrapper is returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Only the first caller, or callers racing it, enter this block.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void injectIfNecessary() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Queries the flag with the unwrapped context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Super first, because injectIfNecessary wraps super.getContext().
    super.onAttach(context);
    injectIfNecessary();
    if (!injected) {
      // If onAttach(Activity) ran inside super.onAttach, this is already true.
      injected = true;
      ((ServiceInfoFragmentInjector) generatedComponent()).injectServiceInfoFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
