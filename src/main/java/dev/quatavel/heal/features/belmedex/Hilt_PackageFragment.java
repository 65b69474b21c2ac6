package dev.quatavel.heal.features.belmedex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import packages.PackageFragmentInjector;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for PackageFragment that holds one context wrapper, one component manager and one
 * injection per instance.
 */
public abstract class Hilt_PackageFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB>
    implements ec.b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile, so a reader outside the lock sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Q and R both check this flag, so injectPackageFragment runs once per instance.
   */
  public boolean injected = false;

  @Override
  public final void Q(Activity activity) {
    X = true;
    ViewComponentManager$FragmentContextWrapper wrappedActivity = contextWrapper;
    // Passes when no wrapper exists yet, or when the wrapper already belongs to this Activity.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      injected = true;
      ((PackageFragmentInjector) g()).injectPackageFragment();
    }
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context t() {
    // With no base context this returns null, unless disableGetContextFix was set when the wrapper
    // was built.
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
    // Created once. Later calls keep the first wrapper and flag.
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
      ((PackageFragmentInjector) g()).injectPackageFragment();
    }
  }

  @Override
  public final i0_2.b_2 j() {
    return cc.a_2.b(this, super.j());
  }
}
