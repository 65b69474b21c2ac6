/*
 * Supplies SybeTroFragment with Hilt injection and a context tied to its fragment component. The
 * first attach wraps the host context and asks generatedComponent for the component, creating it
 * once under a lock. It then calls the SybeTroFragment_GeneratedInjector method on that component.
 * The cached wrapper backs getContext and the cloned layout inflater, and the view model factory
 * is wrapped by Hilt.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.sybetro;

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

import sybetro.SybeTroFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class
Hilt_SybeTroFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean baseContextWrapped;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The null check is repeated inside the lock because another thread may have created the
      // manager while this one waited.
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
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Creates the wrapper on the first attach, before the injector runs, so that injection sees
    // the wrapped context.
    injectIfNeeded();
    // Injection runs only on the first attach.
    if (!injected) {
      injected = true;
      SybeTroFragment_GeneratedInjector injector = (SybeTroFragment_GeneratedInjector) generatedComponent();
      SybeTroFragment fragment = (SybeTroFragment) this;
      injector.injectSybeTroFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The same injection path as the Activity overload; whichever overload runs first performs the
    // injection, and the other sees injected already true.
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      SybeTroFragment_GeneratedInjector injector = (SybeTroFragment_GeneratedInjector) generatedComponent();
      SybeTroFragment fragment = (SybeTroFragment) this;
      injector.injectSybeTroFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built from the inflater rather than from componentContext, tying inflated
    // views to this fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    // Lazy and one-shot: componentContext is only assigned while still null, so the first host
    // context seen here is the one kept.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach, super.getContext() is null and baseContextWrapped is still false, so
    // callers get null rather than an unwrapped context.
    if (super.getContext() == null && !baseContextWrapped) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory can inject the view models it knows about and defers all others to the
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
