package dev.quatavel.heal.features.belmedex.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import packagedetail.PackageDetailFragmentInjector;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for PackageDetailFragment that keeps one context wrapper, one component manager and
 * one injection per instance.
 */
public abstract class Hilt_PackageDetailFragment<VB extends androidx.viewbinding.ViewBinding>
    extends dev.quatavel.heal.appbase.core.BaseSetupFragment<VB> implements ec.b_2
{
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile, so a thread that skips the lock reads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Q and R share this flag, so injectPackageDetailFragment runs only once.
   */
  public boolean injected = false;

  @Override
  public final void Q(Activity activity) {
    X = true;
    ViewComponentManager$FragmentContextWrapper wrappedActivity = contextWrapper;
    // True on the first attach, or when the wrapped Activity is this one.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      injected = true;
      ((PackageDetailFragmentInjector) g()).injectPackageDetailFragment();
    }
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context t() {
    // A missing base context yields null unless disableGetContextFix is set.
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
    // Made once. Later calls keep this wrapper and this flag value.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
      disableGetContextFix = ac.a_2.a(super.t());
    }
  }

  @Override
  public final void R(Context context) {
    // Super first, because injectIfNecessary wraps what super.t() returns.
    super.R(context);
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((PackageDetailFragmentInjector) g()).injectPackageDetailFragment();
    }
  }

  @Override
  public final i0_2.b_2 j() {
    return cc.a_2.b(this, super.j());
  }
}
