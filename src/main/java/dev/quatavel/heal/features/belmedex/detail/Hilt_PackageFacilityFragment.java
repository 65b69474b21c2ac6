package dev.quatavel.heal.features.belmedex.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import packagedetail.PackageFacilityFragmentInjector;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for PackageFacilityFragment, over CoroutinesBaseFragment, that keeps one context
 * wrapper, one component manager and one injection per instance.
 */
public abstract class Hilt_PackageFacilityFragment<VB extends androidx.viewbinding.ViewBinding>
    extends dev.quatavel.heal.appbase.core.CoroutinesBaseFragment<VB>
    implements ec.b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile, so the unlocked first check sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both attach paths test this flag, so the injector runs once whichever is first.
   */
  public boolean injected = false;

  @Override
  public final void Q(Activity activity) {
    X = true;
    ViewComponentManager$FragmentContextWrapper wrappedActivity = contextWrapper;
    // Holds when no wrapper exists yet, or when the existing wrapper belongs to this Activity.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      injected = true;
      ((PackageFacilityFragmentInjector) g()).injectPackageFacilityFragment();
    }
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context t() {
    // Returns null with no base context, unless disableGetContextFix was set.
    if (super.t() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNecessary();
    return contextWrapper;
  }

  @Override
  public final Object g() {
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
    // Created only once. Later base contexts do not replace the wrapper or the flag here.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
      disableGetContextFix = ac.a_2.a(super.t());
    }
  }

  @Override
  public final void R(Context context) {
    // Super first, since the wrapper is built around super.t().
    super.R(context);
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((PackageFacilityFragmentInjector) g()).injectPackageFacilityFragment();
    }
  }

  @Override
  public final i0_2.b_2 j() {
    return cc.a_2.b(this, super.j());
  }
}
