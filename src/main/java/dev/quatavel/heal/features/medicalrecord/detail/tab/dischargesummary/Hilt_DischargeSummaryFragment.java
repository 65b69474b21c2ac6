/*
 * Base class, built on FlowBaseFragment, that adds Hilt injection and a wrapped Context to the
 * discharge summary fragment. A FragmentComponentManager is created on first demand under
 * componentLock and provides the component. The first onAttach, whichever overload it is, casts
 * that component to the generated injector and injects a single time. The one wrapper from
 * ensureContext is returned by getContext and used to clone the layout inflater, and default
 * ViewModel lookups pass through Hilt's fragment factory.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import discharge.DischargeSummaryFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DischargeSummaryFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentAdded = false;
    public final Object componentLock = new Object();
    /**
     * volatile, so a reader outside the lock sees either null or a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextWrapperUseBaseContext;

    @Override
    public final Object generatedComponent() {
        // Locking happens only while no manager exists, and the repeated check inside the lock
        // keeps a racing thread from replacing one already made.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored alongside the wrapper; when true, getContext returns the wrapper after
            // detachment too.
            this.contextWrapperUseBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach creates the wrapper; after that, ensureContext sees it set and
        // does nothing.
        ensureContext();
        // Inject only once, whichever onAttach runs first
        if (!this.componentAdded) {
            this.componentAdded = true;
            DischargeSummaryFragment_GeneratedInjector injector = (DischargeSummaryFragment_GeneratedInjector) generatedComponent();
            DischargeSummaryFragment fragment = (DischargeSummaryFragment) this;
            injector.injectDischargeSummaryFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // An earlier wrapper must point at the activity now attaching; otherwise checkState below
        // throws IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.componentAdded) {
            this.componentAdded = true;
            DischargeSummaryFragment_GeneratedInjector injector = (DischargeSummaryFragment_GeneratedInjector) generatedComponent();
            DischargeSummaryFragment fragment = (DischargeSummaryFragment) this;
            injector.injectDischargeSummaryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a wrapper around the inflater's context, and so
        // the Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds its view models, and the superclass factory is kept as the
        // fallback for other types.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Gives null only when detached with the flag false; in every other case the wrapper is
        // returned.
        if (super.getContext() != null || this.contextWrapperUseBaseContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }
}
