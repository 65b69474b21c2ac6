/*
 * Adds Hilt injection and a component-aware context to PrescriptionFragment. Attaching builds one
 * ContextWrapper around the host context and creates the fragment component on first demand in
 * generatedComponent. That component, viewed as a PrescriptionFragment_GeneratedInjector, then
 * injects the fragment. The wrapper and the component are reused afterwards by getContext, by the
 * layout inflater and by Hilt's view model factory.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.prescription;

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

import prescription.PrescriptionFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class
Hilt_PrescriptionFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs and checked by both onAttach overloads, so injection happens at
   * most once per instance.
   */
  public boolean injected = false;

  public ContextWrapper componentContext;

  public boolean baseContextWrapped;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unsynchronized read keeps later calls cheap, and the second
    // check inside the lock stops two threads from each building a manager.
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
    // Example: attaching to activity A wraps A. Detaching and attaching to A again passes, but
    // attaching to a different activity B fails, because the wrapper still points at A.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Injection runs only on the first attach.
    if (!injected) {
      injected = true;
      PrescriptionFragment_GeneratedInjector injector = (PrescriptionFragment_GeneratedInjector) generatedComponent();
      PrescriptionFragment fragment = (PrescriptionFragment) this;
      injector.injectPrescriptionFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super may forward to onAttach(Activity), which runs the activity check and sets injected, so
    // this overload then skips the injector.
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      PrescriptionFragment_GeneratedInjector injector = (PrescriptionFragment_GeneratedInjector) generatedComponent();
      PrescriptionFragment fragment = (PrescriptionFragment) this;
      injector.injectPrescriptionFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, when the wrapper is made. When it reports the fix disabled,
      // getContext keeps handing out the wrapper even after super.getContext() turns null.
      baseContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !baseContextWrapped) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the view models it can inject and falls back to the default factory
    // passed in for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
