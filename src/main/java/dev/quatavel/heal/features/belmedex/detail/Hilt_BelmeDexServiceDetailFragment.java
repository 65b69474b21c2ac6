package dev.quatavel.heal.features.belmedex.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import packagedetail.SalePackageServiceDetailFragmentInjector;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for BelmeDexServiceDetailFragment that holds one context wrapper, one component
 * manager and one injection per instance.
 */
public abstract class Hilt_BelmeDexServiceDetailFragment<VB extends androidx.viewbinding.ViewBinding>
    extends dev.quatavel.heal.appbase.core.BaseSetupFragment<VB> implements ec.b_2
{
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile, so a thread reading outside the lock never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by Q and R, so injectBelmeDexServiceDetailFragment runs at most once.
   */
  public boolean injected = false;

  @Override
  public final void Q(Activity activity) {
    X = true;
    ViewComponentManager$FragmentContextWrapper wrappedActivity = contextWrapper;
    // Passes on the first attach, or if the Activity matches the one already wrapped.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      injected = true;
      ((SalePackageServiceDetailFragmentInjector) g()).injectBelmeDexServiceDetailFragment();
    }
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context t() {
    // Yields null when the base context is missing, unless disableGetContextFix was set.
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
    // Built once. The wrapper and disableGetContextFix then stay as first computed.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
      disableGetContextFix = ac.a_2.a(super.t());
    }
  }

  @Override
  public final void R(Context context) {
    // Super runs first, because the wrapper is built around super.t().
    super.R(context);
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((SalePackageServiceDetailFragmentInjector) g()).injectBelmeDexServiceDetailFragment();
    }
  }

  @Override
  public final i0_2.b_2 j() {
    return cc.a_2.b(this, super.j());
  }
}
