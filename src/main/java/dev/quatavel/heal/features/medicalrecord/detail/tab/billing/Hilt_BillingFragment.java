/*
 * Wires Hilt injection into the billing list fragment built on AppFragment. Attaching wraps the
 * host context once and lazily creates the component manager. It casts the component to
 * BillingRefreshListener and calls onRefresh a single time. From then on, getContext returns that
 * wrapper, the layout inflater is cloned around a fragment-bound context, and ViewModels are
 * resolved through Hilt's factory layered over the superclass default.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import billing.BillingRefreshListener;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;
import dev.quatavel.heal.appbase.AppFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BillingFragment<VB extends androidx.viewbinding.ViewBinding>
        extends AppFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Host context wrapper created on first need and reused for the whole instance.
     */
    public ContextWrapper componentContext;
    /**
     * Read with the wrapper; when true, getContext still returns the wrapper after the fragment
     * detaches.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so readers outside the lock see the manager only after construction completes.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One-shot guard so onRefresh runs once even if both attach overloads execute.
     */
    public boolean injected = false;

    /**
     * Later calls find the wrapper set and change nothing, keeping it bound to the first host.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the clone see a fragment-bound context and can reach the component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one manager per instance, and no lock taken after the first
        // creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to another Activity, so
        // one instance cannot serve two hosts.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BillingRefreshListener) generatedComponent()).onRefresh();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BillingRefreshListener) generatedComponent()).onRefresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's, so injected ViewModels resolve and others fall
        // back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // If the fragment is detached and the fix is on, this returns null instead of a wrapper of
        // the previous host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
