/*
 * Performs the Hilt setup for the pharmacy pickup fragment. The first attach builds a
 * fragment-bound context wrapper and reads the getContext-fix flag. It then creates the
 * FragmentComponentManager lazily and calls injectPharmacyPickupFragment once. getContext and the
 * cloned layout inflater both use that wrapper, and the default ViewModel factory is Hilt's
 * fragment factory built over the base one.
 */
package dev.quatavel.heal.features.pharmacy.pickup;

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

import pharmacypickup.PharmacyPickupFragmentInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PharmacyPickupFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    /**
     * Stays false until injectIfNeeded reads it; in that state a missing base context makes
     * getContext return null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile is needed for the unlocked read in generatedComponent to see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext = null;
    /**
     * Set before the injector runs and never cleared, so a re-attached instance skips injection.
     */
    public boolean injected = false;

    /**
     * Views inflated through the cloned inflater get the fragment-bound wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The lock is only taken while the manager is missing, and the inner null check keeps racing
     * threads from creating two managers.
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
     * Once componentContext exists, this call does nothing, so the first attach's context stays in
     * use.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast requires the component to implement PharmacyPickupFragmentInjector; the injected
     * flag keeps both overloads from running it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyPickupFragmentInjector) generatedComponent()).injectPharmacyPickupFragment();
        }
    }

    /**
     * A fragment reattached to a different activity fails here, because checkState needs the
     * wrapper's activity to match the new one.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyPickupFragmentInjector) generatedComponent()).injectPharmacyPickupFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * With the base context gone and the flag false, null is returned; with the flag true, the old
     * wrapper comes back.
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
