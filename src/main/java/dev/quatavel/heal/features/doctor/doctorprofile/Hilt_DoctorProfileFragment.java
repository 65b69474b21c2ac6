/*
 * Provides dependency-injection setup for the doctor profile fragment. The first call to either
 * attach overload builds a context wrapper and caches it, then fetches the fragment component from
 * a FragmentComponentManager created on first use. It makes one injection call, which the injected
 * flag keeps from repeating. getContext and the cloned layout inflater expose the cached wrapper,
 * and ViewModels come from Hilt's factory layered over the superclass default.
 */
package dev.quatavel.heal.features.doctor.doctorprofile;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.doctor.nav.ActionListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DoctorProfileFragment<VB extends ViewBinding>
    extends BaseFragment<VB>
    implements GeneratedComponentManager {
  public ContextWrapper fragmentContext;
  /**
   * Captured together with the wrapper; decides whether getContext may still return the wrapper
   * once the host context is null.
   */
  public boolean contextFixEnabled;

  /**
   * Published through a volatile field so threads that skip the lock in generatedComponent never
   * see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once true, further attaches skip injection and only rebuild nothing, since the wrapper is
   * cached too.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a new activity while the cached wrapper still belongs to the old one.
    Preconditions.checkState(
        fragmentContext == null
            || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
         + " retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      // Fetching the component here also triggers the lazy creation of componentManager on the
      // first attach.
      ActionListener injector = (ActionListener) generatedComponent();
      DoctorProfileFragment fragment = (DoctorProfileFragment) this;
      injector.onAction();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper bound to this fragment, so views inflated through it
    // resolve against the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // At most one manager per fragment: the check is repeated inside the lock to close the race
    // between two first callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContext() {
    // The wrapper is built once; a later change of host context does not replace it.
    if (fragmentContext == null) {
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment has no context unless the context fix is enabled.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return fragmentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs the same wrapper and injection steps as the Activity overload, without the activity
    // check.
    ensureContext();
    if (!injected) {
      injected = true;
      ActionListener injector = (ActionListener) generatedComponent();
      DoctorProfileFragment fragment = (DoctorProfileFragment) this;
      injector.onAction();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
