/*
 * Hilt plumbing for a fragment built on BaseSetupFragment, holding a lazily created
 * FragmentComponentManager and a context wrapper tied to the fragment. Either attach override
 * calls inject to build the wrapper once. Only on the first attach does it cast the generated
 * component to SelectDateSheetListener and call onSheetDismiss. The inflater, getContext and the
 * default view-model factory all route through Hilt-aware wrappers.
 */
package dev.quatavel.heal.features.mypackage.search;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import dagger.hilt.internal.GeneratedComponentManager;


import ui.mypackage.SelectDateSheetListener;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyPackageSearchFragment<VB extends ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    /**
     * Set once by inject and kept for the fragment's lifetime; the Activity attach check reads it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that generatedComponent's first, unlocked null test sees a completely built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true just before the callback, so any later attach skips it.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A first attach passes because no wrapper exists yet. A later attach passes only if the
        // wrapper's activity is the same object as the new one, so reuse across activities fails
        // here.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Shared by both attach overloads, so the callback runs at most once per instance
        // whichever one runs.
        if (this.injected) {
            return;
        }
        this.injected = true;
        MyPackageSearchFragment fragment = (MyPackageSearchFragment) this;
        ((SelectDateSheetListener) generatedComponent()).onSheetDismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater's context on every call, so inflated views get
        // a context linked to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is checked once without the lock for speed and again inside it, so only one
        // FragmentComponentManager is ever stored.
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
     * Only the first call creates the wrapper. disableGetContextFix keeps the FragmentGetContextFix.isFragmentGetContextFixDisabled result for the
     * base context as it was then, and getContext reads it later.
     */
    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity-match check on this path, unlike the Activity overload above.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        MyPackageSearchFragment fragment = (MyPackageSearchFragment) this;
        ((SelectDateSheetListener) generatedComponent()).onSheetDismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with disableGetContextFix false, this yields null. In every other case callers
        // get the wrapper, never the base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }
}
