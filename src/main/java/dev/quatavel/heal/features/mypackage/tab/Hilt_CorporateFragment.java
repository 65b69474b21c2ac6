/*
 * Hilt support for a FlowBaseFragment subclass, keeping one FragmentComponentManager per instance
 * and a context wrapper tied to the fragment. Each attach override builds the wrapper via inject.
 * The first attach alone casts the generated component to CorporateCallback and calls load.
 * getContext, the layout inflater and the view-model factory all hand out Hilt-aware versions
 * rather than the host's own.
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


import tabinjection.CorporateCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CorporateFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Assigned only inside inject and never reset; the Activity attach compares its activity with
     * the new host.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so a thread that passes the first null check in generatedComponent reads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before load is called, so a second attach of either kind returns before reaching the
     * callback.
     */
    public boolean injected = false;

    /**
     * Runs its body only while componentContext is null. disableGetContextFix records FragmentGetContextFix.isFragmentGetContextFixDisabled for the
     * base context at that first call and is not refreshed afterwards.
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
        // The check holds trivially on first attach because the wrapper is null. After that it
        // requires the same activity instance, so attaching this object to another activity fails.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Whichever attach overload runs first triggers load; later ones stop here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        CorporateFragment fragment = (CorporateFragment) this;
        ((CorporateCallback) generatedComponent()).load();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the host inflater's context in a new wrapper each time, so views inflated with it
        // resolve to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is only taken while the manager is missing; the inner recheck ensures a single
        // manager even when threads race.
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
        // Null is returned only when there is no base context and disableGetContextFix is false. All
        // other calls get the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity-identity check performed by the Activity overload.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CorporateFragment fragment = (CorporateFragment) this;
        ((CorporateCallback) generatedComponent()).load();
    }
}
