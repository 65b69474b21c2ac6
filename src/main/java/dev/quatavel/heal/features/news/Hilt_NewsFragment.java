/*
 * Hilt support for a news fragment base class, keeping a single FragmentComponentManager and a
 * context wrapper bound to the fragment. Attaching through either overload calls inject to build
 * the wrapper once. Only the first attach casts the generated component to Reloadable and calls
 * reload. The inflater, getContext and the default view-model factory are all replaced by
 * Hilt-aware versions.
 */
package dev.quatavel.heal.features.news;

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


import app.news.Reloadable;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NewsFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Written by inject only when null, so the first wrapper persists; the Activity attach
     * compares against it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unsynchronized read in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true before reload runs; any later attach returns at the guard.
     */
    public boolean injected = false;

    /**
     * The wrapper is built only on the first call. disableGetContextFix holds the FragmentGetContextFix.isFragmentGetContextFixDisabled result for
     * the base context as it was then.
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
        // Passes on first attach, when no wrapper exists. Afterwards it passes only for the same
        // activity object, so a fragment moved to another activity fails here.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Whichever attach overload arrives first calls reload; the other one returns here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        NewsFragment fragment = (NewsFragment) this;
        ((Reloadable) generatedComponent()).reload();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context anew, tying inflated views to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager is set, and the inner check keeps racing
        // threads from creating two managers.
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
        // Returns null only with no base context and disableGetContextFix false. Otherwise it always
        // returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Here, unlike the Activity overload, nothing checks that the wrapper belongs to the new
        // host.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        NewsFragment fragment = (NewsFragment) this;
        ((Reloadable) generatedComponent()).reload();
    }
}
