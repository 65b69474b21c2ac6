/*
 * Attaches the service detail screen to Hilt. injectIfNecessary creates the context wrapper and
 * reads the getContext flag the first time it runs. Both onAttach overloads call it and then
 * inject through SalePackageServiceDetailFragmentInjector once, and getContext reuses the same
 * wrapper. The component manager behind generatedComponent is created on first use with
 * double-checked locking.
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

import packagedetail.SalePackageServiceDetailFragmentInjector;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for BelmeDexServiceDetailFragment that holds one context wrapper, one component
 * manager and one injection per instance.
 */
public abstract class Hilt_BelmeDexServiceDetailFragment<VB extends androidx.viewbinding.ViewBinding>
    extends dev.quatavel.heal.appbase.core.BaseSetupFragment<VB> implements GeneratedComponentManager
{
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile so a thread skipping the lock in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by Q and R, so injectBelmeDexServiceDetailFragment runs at most once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes on the first attach, when contextWrapper is null; later it demands the same activity,
    // otherwise it throws IllegalStateException.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      // Marked before the call, so an exception during injection leaves the flag set and no retry
      // happens.
      injected = true;
      ((SalePackageServiceDetailFragmentInjector) generatedComponent()).injectBelmeDexServiceDetailFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated for this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With a null base context and the fix on, a detached fragment reports null instead of the
    // stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // All callers go through the single manager created above.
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
    // Super runs first, because the wrapper is built around super.getContext().
    super.onAttach(context);
    injectIfNecessary();
    if (!injected) {
      // Skipped when onAttach(Activity) already injected during super.onAttach.
      injected = true;
      ((SalePackageServiceDetailFragmentInjector) generatedComponent()).injectBelmeDexServiceDetailFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the base factory, so injected view models work here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
