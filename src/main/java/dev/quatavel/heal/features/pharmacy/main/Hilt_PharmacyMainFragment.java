/*
 * Sets up Hilt for the main pharmacy fragment. At attach it creates a context wrapper bound to
 * this fragment, records whether the getContext fix is disabled, and builds the
 * FragmentComponentManager lazily under a lock. On the first attach it calls onPharmacyAction on
 * the component. The wrapper serves both getContext and the cloned layout inflater, and ViewModels
 * come from Hilt's fragment factory with the base factory as its delegate.
 */
package dev.quatavel.heal.features.pharmacy.main;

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

import app.pharmacy2.PharmacyActionListener;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PharmacyMainFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    /**
     * Only injectIfNeeded writes this; while it is false, getContext gives null whenever the base
     * context is null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the unlocked null check in generatedComponent never returns a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once on first attach and reused afterwards; its null state is what injectIfNeeded
     * tests.
     */
    public ContextWrapper componentContext = null;
    public boolean injected = false;

    /**
     * Cloning the inflater around the fragment-bound wrapper makes inflated views resolve their
     * context through it.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is null, and the inner
     * check keeps creation to one instance.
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
     * Repeated calls are harmless because the wrapper and flag are set only when componentContext
     * is still null.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs injectIfNeeded first, so the component exists for the cast below.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            // Marked before calling, so the two onAttach overloads never both run it. generatedComponent() must
            // return a PharmacyActionListener, or the cast throws.
            this.injected = true;
            ((PharmacyActionListener) generatedComponent()).onPharmacyAction();
        }
    }

    /**
     * When a wrapper already exists, the activity found behind it must equal this one; otherwise
     * checkState throws IllegalStateException.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyActionListener) generatedComponent()).onPharmacyAction();
        }
    }

    /**
     * DefaultViewModelFactories.getFragmentFactory gets the base factory as its delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null when the base context is null and the fix is on; with the fix off, the wrapper
     * built earlier is still returned.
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
