/*
 * Lets AddFamilyMemberFourFragment receive injected dependencies, building on BaseFragment. The
 * first onAttach, through either overload, wraps the host context and fetches the component from a
 * FragmentComponentManager created on demand. It then casts the component to
 * AddFamilyMemberFourFragment_GeneratedInjector and has it inject. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory return values wrapped with this fragment.
 */
package dev.quatavel.heal.features.profile.familymember;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import injection.AddFamilyMemberFourFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AddFamilyMemberFourFragment<VB extends androidx.viewbinding.ViewBinding> extends dev.quatavel.heal.appbase.core.BaseFragment<VB>
    implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent() sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Set once the fragment has been handed to its injector.
  public boolean injected = false;

  /**
   * Fixed by the first call to ensureContextWrapper, whether that is onAttach or getContext. After
   * that it is returned as is.
   */
  public ContextWrapper contextWrapper;

  /**
   * When FragmentGetContextFix reports the fix disabled, this is true, and getContext returns the
   * wrapper even with no host context.
   */
  public boolean allowsNullContext;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !allowsNullContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity fails here, since the cached wrapper and component
    // would still belong to the first one. A null wrapper means a first attach, which always
    // passes.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    // Set before generatedComponent() so repeated attaches, through either overload, inject at most once.
    if (!injected) {
      injected = true;
      AddFamilyMemberFourFragment_GeneratedInjector injector = (AddFamilyMemberFourFragment_GeneratedInjector) generatedComponent();
      AddFamilyMemberFourFragment fragment = (AddFamilyMemberFourFragment) this;
      injector.injectAddFamilyMemberFourFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, there is no check that the host matches.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AddFamilyMemberFourFragment_GeneratedInjector injector = (AddFamilyMemberFourFragment_GeneratedInjector) generatedComponent();
      AddFamilyMemberFourFragment fragment = (AddFamilyMemberFourFragment) this;
      injector.injectAddFamilyMemberFourFragment();
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowsNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds its own wrapper around the superclass inflater, so inflated views see the
    // fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager once, guarded by double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    // The component comes back as Object. Both onAttach overloads rely on it implementing
    // AddFamilyMemberFourFragment_GeneratedInjector.
    return componentManager.generatedComponent();
  }
}
