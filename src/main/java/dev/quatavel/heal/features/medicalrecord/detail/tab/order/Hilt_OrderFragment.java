/*
 * Gives OrderFragment its Hilt injection and a component-aware context. On the first attach it
 * wraps the host context once, lazily builds the fragment component through generatedComponent,
 * and runs OrderFragment_GeneratedInjector on that component. The injected flag and the cached
 * wrapper make later attaches skip both steps. getContext and the layout inflater hand out the
 * wrapper, and the default view model factory is routed through Hilt.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.order;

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


import dagger.hilt.internal.Preconditions;

public abstract class
Hilt_OrderFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  /**
   * Created lazily under componentManagerLock. It is volatile so that a thread which sees it
   * non-null also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper componentContext;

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
    // A repeat attach must reach the same activity as the cached wrapper, because that wrapper is
    // only built once here. A different activity fails this check with the message below.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    // Injection runs only on the first attach.
    if (!injected) {
      injected = true;
      OrderFragment_GeneratedInjector injector = (OrderFragment_GeneratedInjector) generatedComponent();
      OrderFragment fragment = (OrderFragment) this;
      injector.injectOrderFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The library's onAttach(Context) may call onAttach(Activity) itself. When it does, the
    // injected flag stops a second injection in the same attach.
    super.onAttach(context);
    injectIfNeeded();
    if (!injected) {
      injected = true;
      OrderFragment_GeneratedInjector injector = (OrderFragment_GeneratedInjector) generatedComponent();
      OrderFragment fragment = (OrderFragment) this;
      injector.injectOrderFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a wrapper that leads back to this fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when the host context is gone and the flag set in injectIfNeeded was
    // false. Otherwise the cached wrapper is returned, even after detach.
    if (super.getContext() == null && !baseContextWrapped) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
