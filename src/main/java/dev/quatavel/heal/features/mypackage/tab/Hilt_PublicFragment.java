/*
 * Hilt wiring for a FlowBaseFragment subclass, with a lazily created FragmentComponentManager and
 * a context wrapper linked to the fragment. Attaching by either overload runs inject, which makes
 * the wrapper at most once. On the first attach only, the code casts the generated component to
 * ClickCallback and calls onRefresh. getContext and the layout inflater return wrapped contexts
 * instead of the host's raw one.
 */
package dev.quatavel.heal.features.mypackage.tab;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;


import app.click.ClickCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PublicFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Stays null until inject runs and is never cleared; the Activity attach checks later hosts
     * against it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the lock-free read at the top of generatedComponent cannot see a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Becomes true just before onRefresh is called, so repeat attaches skip the call.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper once per instance. disableGetContextFix captures FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context
     * seen at that call, and getContext reads it later.
     */
    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // The first attach passes because there is no wrapper yet. After that, the wrapper's
        // activity must be the very instance passed in, or the state check fails.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach overloads share this guard, so onRefresh fires once per fragment instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PublicFragment fragment = (PublicFragment) this;
        ((ClickCallback) generatedComponent()).onRefresh();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made on every call, so views inflated through the returned inflater
        // get this fragment's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock first, then again under it, so at most one
        // FragmentComponentManager is assigned.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Yields null only while detached with disableGetContextFix false. Otherwise the wrapper is
        // returned, creating it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does not confirm that the wrapper and the new host belong to the same
        // activity.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        PublicFragment fragment = (PublicFragment) this;
        ((ClickCallback) generatedComponent()).onRefresh();
    }
}
