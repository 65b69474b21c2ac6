/*
 * Hooks a view-binding fragment into Hilt. Both onAttach overloads and getContext go through
 * injectIfNecessary, which wraps the base context once. The onAttach overloads then run the
 * package screen's injection at most once per instance. generatedComponent builds its
 * FragmentComponentManager lazily under componentManagerLock, and inflaters and the default
 * ViewModel factory are routed through the same component.
 */
package dev.quatavel.heal.features.belmedex;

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

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import packages.PackageFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PackageFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB>
    implements GeneratedComponentManager {
  /**
   * Set once and kept across attaches; onAttach(Activity) compares its activity with the new one.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity, as when an instance is kept across a rotation and attached again.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      // Set before injecting, so a failing injection is not retried.
      injected = true;
      ((PackageFragmentInjector) generatedComponent()).injectPackageFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Before the first attach disableGetContextFix is still false, so an unattached fragment gets
    // null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is unset, and the volatile
    // field makes the unlocked read see a fully built manager.
    if (componentManager == null) {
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
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Super first, since the wrapper is built around super.getContext().
    super.onAttach(context);
    injectIfNecessary();
    // If super.onAttach already reached onAttach(Activity), injected is true here and the
    // injection is skipped.
    if (!injected) {
      injected = true;
      ((PackageFragmentInjector) generatedComponent()).injectPackageFragment();
    }
  }

  /**
   * Lets Hilt supply view models, with the base class factory as the fallback.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
