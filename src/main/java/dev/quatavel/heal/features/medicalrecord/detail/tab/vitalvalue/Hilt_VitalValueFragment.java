/*
 * Handles Hilt setup for VitalValueFragment: a lazily created fragment component, a context
 * wrapper built on first attach, and a single run of VitalValueFragment_GeneratedInjector. Both
 * onAttach overloads share one path: wrap the context if needed, then inject if not already done.
 * Afterwards getContext returns the wrapper and the layout inflater is cloned over a wrapper. View
 * models are created through Hilt's factory layered over the default one.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.vitalvalue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import vitals.VitalValueFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class
Hilt_VitalValueFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  /**
   * Built on first use by generatedComponent; volatile lets the unsynchronized null check there
   * see a complete object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  /**
   * Copied from the get-context fix flag; when true, getContext keeps returning the wrapper after
   * the host context is gone.
   */
  public boolean baseContextWrapped;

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

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes while no wrapper exists yet, or when the wrapper's activity is this same activity.
    // Otherwise it fails with the message below, because the earlier wrapper could not be
    // replaced.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Injection runs only on the first attach.
    if (!injected) {
      injected = true;
      VitalValueFragment_GeneratedInjector injector = (VitalValueFragment_GeneratedInjector) generatedComponent();
      VitalValueFragment fragment = (VitalValueFragment) this;
      injector.injectVitalValueFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // If super forwards to onAttach(Activity), injection has already happened there, and the
    // injected check below skips it.
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      VitalValueFragment_GeneratedInjector injector = (VitalValueFragment_GeneratedInjector) generatedComponent();
      VitalValueFragment fragment = (VitalValueFragment) this;
      injector.injectVitalValueFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through this clone lets views reach the fragment's component through their
    // context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    // Runs at most once per instance, since componentContext is never reset to null in this class.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with baseContextWrapped false the result
    // is null, and with it true the old wrapper comes back.
    if (super.getContext() == null && !baseContextWrapped) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it can inject and falls back to the default factory
    // for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
