/*
 * Base fragment class that connects a fragment to its Dagger Hilt component. It creates the
 * component manager on first use and wraps the fragment's context and layout inflater so that
 * lookups go through that component. It runs the injection call at most once, on first attach, and
 * routes default ViewModel creation through Hilt's fragment factory. Both onAttach overloads call
 * ensureComponentContext before injecting.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navargs.FilterRefreshable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServiceDoctorFilterFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * volatile together with the lock gives double-checked creation: a thread that sees a non-null
     * manager sees it fully built, and at most one manager is created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection across both onAttach overloads. When the host has an activity, the base
     * onAttach(Context) calls onAttach(Activity), which injects and sets this flag, so the later
     * check in onAttach(Context) is skipped.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // componentContext outlives detach, so reattaching to a different activity would keep the
        // old wrapper; this check throws an IllegalStateException instead.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FilterRefreshable injector = (FilterRefreshable) generatedComponent();
            ServiceDoctorFilterFragment fragment = (ServiceDoctorFilterFragment) this;
            injector.onFilterApplied();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context, so they reach the same
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created only once; later calls keep the first wrapper, even after detach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FilterRefreshable injector = (FilterRefreshable) generatedComponent();
            ServiceDoctorFilterFragment fragment = (ServiceDoctorFilterFragment) this;
            injector.onFilterApplied();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Trace: after detach, super.getContext() is null. With the fix enabled this returns null,
        // but with it disabled the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
