/*
 * Gives a BaseSetupFragment screen Hilt injection and untyped setup hooks. Attaching wraps the
 * base context once in injectIfNecessary, then injects through the success screen's injector at
 * most once. The component manager is built lazily under a dedicated lock. The base's typed
 * initializeUi, setupListeners and observeViewModel steps pass the binding on to Object-typed
 * methods that do nothing unless a subclass overrides them.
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

import packages.PurchasePackageSuccessFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PurchasePackageSuccessFragment<VB extends androidx.viewbinding.ViewBinding>
    extends dev.quatavel.heal.appbase.core.BaseSetupFragment<VB> implements GeneratedComponentManager
{
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Runs on attach to an Activity; the state check rejects reattachment to an activity other than
   * the one already wrapped.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      // Flag first, injection second: an injection that throws will not be attempted again.
      injected = true;
      ((PurchasePackageSuccessFragmentInjector) generatedComponent()).injectPurchasePackageSuccessFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment, so they can reach its Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null after detach unless the Hilt flag read in injectIfNecessary turns that off; in
    // that case the old wrapper is returned.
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
      injected = true;
      ((PurchasePackageSuccessFragmentInjector) generatedComponent()).injectPurchasePackageSuccessFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt provide view models, using the base class factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The screen's own hooks take the binding untyped: the base's steps hand it on to them.
   */
  @Override
  public void initializeUi(VB binding) {
    // The cast picks the Object overload; without it the call would resolve to this VB method and
    // recurse forever.
    initializeUi((Object) binding);
  }

  public void initializeUi(Object binding) {
  }

  @Override
  public void setupListeners(VB binding) {
    setupClickListeners((Object) binding);
  }

  public void setupClickListeners(Object binding) {
  }

  @Override
  public void observeViewModel(VB binding) {
    // No cast is needed here, since implementObserver has only the Object form.
    implementObserver(binding);
  }

  public void implementObserver(Object binding) {
  }
}
