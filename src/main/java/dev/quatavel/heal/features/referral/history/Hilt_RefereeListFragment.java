package dev.quatavel.heal.features.referral.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import referral.RefereeListFragmentInjector;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for RefereeListFragment that keeps one context wrapper, one component manager and one
 * injection per instance.
 */
public abstract class Hilt_RefereeListFragment<VB extends androidx.viewbinding.ViewBinding> extends dev.quatavel.heal.appbase.core.BaseFragment<VB>
    implements ec.b_2 {
  public ViewComponentManager$FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both attach paths share this flag, so the injector runs once whichever path comes first.
   */
  public boolean injected = false;

  @Override
  public final void Q(Activity activity) {
    X = true;
    ViewComponentManager$FragmentContextWrapper wrappedActivity = contextWrapper;
    // The condition holds on the first attach, or when the Activity is the one already wrapped.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    // Inject only once per instance.
    if (!injected) {
      injected = true;
      ((RefereeListFragmentInjector) g()).injectRefereeListFragment();
    }
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Context t() {
    // Without a base context this returns null unless disableGetContextFix was set.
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
    // Built only once. This method does not replace the wrapper or the flag if the base context
    // changes later.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
      disableGetContextFix = ac.a_2.a(super.t());
    }
  }

  @Override
  public final void R(Context context) {
    // Super runs first, because injectIfNecessary wraps whatever super.t() returns.
    super.R(context);
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((RefereeListFragmentInjector) g()).injectRefereeListFragment();
    }
  }

  @Override
  public final i0_2.b_2 j() {
    return cc.a_2.b(this, super.j());
  }
}
