/*
 * Provides Hilt injection for MedicalRecordMainFragment together with a context that leads to its
 * fragment component. On the first attach the host context is wrapped and cached, the component is
 * fetched or lazily created, and MedicalRecordMainFragment_GeneratedInjector performs the
 * injection. Repeat attaches reuse the wrapper and skip injection, while getContext, the inflater
 * and the view model factory all build on that wrapper or on Hilt.
 */
package dev.quatavel.heal.features.medicalrecord.main;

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

import app.nav.medicalrecord.MedicalRecordMainFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class
Hilt_MedicalRecordMainFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  /**
   * Only generatedComponent assigns this, under the lock below; volatile makes the assignment
   * visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the injector runs once even when one overload calls the
   * other.
   */
  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean baseContextWrapped;

  @Override
  public final Object generatedComponent() {
    // Fast path: once the manager exists, no lock is taken.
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
    // Example: the first attach has componentContext null and passes. A later attach passes only
    // if findActivity on the cached wrapper returns this same activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Injection runs only on the first attach.
    if (!injected) {
      injected = true;
      MedicalRecordMainFragment_GeneratedInjector injector = (MedicalRecordMainFragment_GeneratedInjector) generatedComponent();
      MedicalRecordMainFragment fragment = (MedicalRecordMainFragment) this;
      injector.injectMedicalRecordMainFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach(context) may itself call onAttach(Activity), whose injection this check then
    // skips.
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      MedicalRecordMainFragment_GeneratedInjector injector = (MedicalRecordMainFragment_GeneratedInjector) generatedComponent();
      MedicalRecordMainFragment fragment = (MedicalRecordMainFragment) this;
      injector.injectMedicalRecordMainFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper pointing at this fragment, so views inflated with it can find
    // the fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      // The wrapper is created from the current host context and kept; later host contexts are not
      // re-wrapped.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured once alongside the wrapper, and it decides whether getContext may still return
      // the wrapper after detach.
      baseContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned only when there is no host context and the wrapper is not to be served past
    // detach.
    if (super.getContext() == null && !baseContextWrapped) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in so Hilt can fall back to it for view models it does not
    // inject.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
