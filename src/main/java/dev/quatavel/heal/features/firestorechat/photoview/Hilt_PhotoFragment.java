/*
 * Base class that connects PhotoFragment to a Hilt component. On attach it wraps the host context,
 * checks that the fragment is not attached again to a different activity, and injects it once,
 * guarded by the injected flag. Both attach paths get the component from generatedComponent(),
 * which creates its manager lazily. getContext and the layout inflater return contexts wrapped by
 * FragmentComponentManager, so code using them resolves through the fragment's component.
 */
package dev.quatavel.heal.features.firestorechat.photoview;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import di.PhotoFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PhotoFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The wrapper is built only on the first call and reused afterwards. disableGetContextFix is
   * read from the same base context at that moment, and getContext relies on it later.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The old wrapper is read before initContextWrapper runs. A null wrapper means this is the
    // first attach. Otherwise the wrapper's activity must be the one now passed in, or this check
    // throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads may run for one attach, and the flag keeps injection to a single
    // pass.
    if (injected == false) {
      injected = true;
      PhotoFragment_GeneratedInjector injector = (PhotoFragment_GeneratedInjector) generatedComponent();
      PhotoFragment fragment = (PhotoFragment) this;
      injector.injectPhotoFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (injected == false) {
      injected = true;
      PhotoFragment_GeneratedInjector injector = (PhotoFragment_GeneratedInjector) generatedComponent();
      PhotoFragment fragment = (PhotoFragment) this;
      injector.injectPhotoFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: because componentManager is volatile, the unlocked read sees a fully
    // built manager. The second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed in so Hilt can wrap it rather than replace it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless initContextWrapper already recorded disableGetContextFix
    // as true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
