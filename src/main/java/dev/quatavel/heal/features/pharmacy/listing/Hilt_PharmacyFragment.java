/*
 * Supplies the Hilt wiring behind a pharmacy listing fragment. On attach it wraps the host context
 * in a wrapper bound to this fragment, creates the FragmentComponentManager lazily, and calls
 * injectPharmacyFragment on the component at most once. That one wrapper backs both getContext and
 * the layout inflater, and ViewModels are built through Hilt's fragment factory. Because
 * componentContext and disableGetContextFix are only valid after injectIfNeeded, every reader
 * calls it first.
 */
package dev.quatavel.heal.features.pharmacy.listing;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import pharmacylisting.PharmacyFragmentInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PharmacyFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    /**
     * Stays false until the wrapper is first built, so before that getContext returns null
     * whenever the base has no context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so a thread that sees a non-null manager outside the lock also sees a fully built
     * object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext = null;
    /**
     * Set before injecting and never reset, so re-attaching the same instance does not inject it a
     * second time.
     */
    public boolean injected = false;

    /**
     * Clones the base inflater around the fragment-bound wrapper, so inflated views get that
     * wrapper instead of the bare host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the unlocked check avoids the lock once the manager exists, and the
     * check inside the lock stops two threads from both creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Only the first call builds the wrapper and reads the flag; later calls keep both even if the
     * base context has changed.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first overload to get here injects, and the injected flag makes the other one skip it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyFragmentInjector) generatedComponent()).injectPharmacyFragment();
        }
    }

    /**
     * If a wrapper already exists, the activity behind it must be the one passed in; otherwise
     * checkState throws IllegalStateException with the message shown.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyFragmentInjector) generatedComponent()).injectPharmacyFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * With no base context and the flag false this returns null; with the flag true it still
     * returns the existing componentContext.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
