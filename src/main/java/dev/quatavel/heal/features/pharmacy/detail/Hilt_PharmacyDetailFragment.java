/*
 * Gives the pharmacy detail fragment its Hilt setup on top of BaseSetupFragment. Both attach
 * callbacks build the wrapped component context through inject(). On the first attach only, they
 * cast the lazily created component to PharmacyNavigator and call navigateBack(). The wrapper then
 * backs getContext and the layout inflater. The default view-model factory is wrapped by Hilt's
 * fragment factory, so all three share one component.
 */
package dev.quatavel.heal.features.pharmacy.detail;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.pharmacy.PharmacyNavigator;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PharmacyDetailFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_PharmacyDetailFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach is accepted only if it resolves to the same activity;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Nothing in this class resets injected, so navigateBack runs once per instance even if
        // attach happens again.
        if (!this.injected) {
            this.injected = true;
            ((PharmacyNavigator) generatedComponent()).navigateBack();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component context, so views inflated by this fragment
        // see that wrapper instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read is the fast path once the volatile field is set; the locked recheck
        // keeps two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // disableGetContext is read from the host context only when the wrapper is first made.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyNavigator) generatedComponent()).navigateBack();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag disables that check. Otherwise inject()
        // makes sure a wrapper exists before it is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
