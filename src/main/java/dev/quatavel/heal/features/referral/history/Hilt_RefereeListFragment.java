/*
 * Wires a BaseFragment screen into Hilt. On attach, injectIfNecessary wraps the base context and
 * stores the getContext flag once, and injectRefereeListFragment then runs through the lazily
 * created component a single time per instance. getContext, the inflater and the ViewModel factory
 * are served from that wrapper and component. Reattaching to another activity fails the state
 * check.
 */
package dev.quatavel.heal.features.referral.history;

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

import referral.RefereeListFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RefereeListFragment<VB extends androidx.viewbinding.ViewBinding> extends dev.quatavel.heal.appbase.core.BaseFragment<VB>
    implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Taken from the Hilt flag on the first injectIfNecessary; decides whether getContext hides the
   * wrapper after detach.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Used only by generatedComponent.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // On first attach contextWrapper is null and the check passes; afterwards findActivity must
    // give back this same activity.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      // Setting injected first makes the injection one-shot even if it throws.
      injected = true;
      ((RefereeListFragmentInjector) generatedComponent()).injectRefereeListFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater handed out is a clone over a fragment-bound wrapper, not the base inflater
    // itself.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Either a live base context or the fix switched off lets the wrapper through.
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
    // Delegates to the one manager for the component itself.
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
    // Super runs first, because injectIfNecessary wraps whatever super.getContext() returns.
    super.onAttach(context);
    injectIfNecessary();
    // Guards against a second injection when super.onAttach has already gone through
    // onAttach(Activity).
    if (!injected) {
      injected = true;
      ((RefereeListFragmentInjector) generatedComponent()).injectRefereeListFragment();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
