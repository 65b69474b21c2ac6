/*
 * Handles Hilt setup for the delivered-orders pharmacy tab fragment. The first attach builds a
 * context wrapper tied to this fragment and reads the getContext-fix flag. It then creates the
 * FragmentComponentManager under a lock if none exists, and casts the component to DismissListener
 * to call onDismiss once. getContext and the layout inflater share that single wrapper, and
 * ViewModel creation goes through Hilt's fragment factory wrapped around the base one.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.delivered;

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

import app.callbacks2.DismissListener;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeliveredPharmacyFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    /**
     * Written only by injectIfNeeded; while it is false, a missing base context makes getContext
     * return null.
     */
    public boolean disableGetContextFix;
    /**
     * Declared volatile so the lock-free read in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext = null;
    /**
     * Flipped before the component call and never cleared, so the call runs at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * The cloned inflater carries the fragment-bound wrapper, so anything inflated through it
     * resolves against that wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The outer null check keeps later calls lock-free, and the inner check prevents a second
     * manager when two threads race past the outer check.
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
     * Does nothing once componentContext is set, so the wrapper from the first attach is kept for
     * the fragment's lifetime.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The component must be a DismissListener or the cast throws ClassCastException; injected
     * makes sure only one overload reaches the call.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DismissListener) generatedComponent()).onDismiss();
        }
    }

    /**
     * Guards against reuse across activities: an existing wrapper must lead back to this activity,
     * or checkState throws IllegalStateException.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DismissListener) generatedComponent()).onDismiss();
        }
    }

    /**
     * Passes the base factory as the delegate to DefaultViewModelFactories.getFragmentFactory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while detached unless the fix is disabled; in that case the wrapper built at
     * attach is returned even without a base context.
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
