/*
 * Base class that gives the chief complaint fragment Hilt injection and a wrapped Context. A
 * FragmentComponentManager is created lazily under a lock and supplies the component. The first
 * onAttach call, of either overload, casts that component to the generated injector and runs the
 * injection. The wrapper built by ensureContext serves both getContext and the inflater from
 * onGetLayoutInflater, and the default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.chiefcomplaint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import complaint.ChiefComplaintFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChiefComplaintFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentAdded = false;
    public final Object componentLock = new Object();
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextWrapperUseBaseContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check inside it stops two threads from each creating one.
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
            // Read once, together with the wrapper; when true, getContext keeps returning the
            // wrapper after the fragment is detached.
            this.contextWrapperUseBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper from the context just attached; later attaches keep this first
        // wrapper because ensureContext skips when one exists.
        ensureContext();
        // Inject only once, whichever onAttach runs first
        if (!this.componentAdded) {
            this.componentAdded = true;
            ChiefComplaintFragment_GeneratedInjector injector = (ChiefComplaintFragment_GeneratedInjector) generatedComponent();
            ChiefComplaintFragment fragment = (ChiefComplaintFragment) this;
            injector.injectChiefComplaintFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper from an earlier attach must belong to this activity. For example, the same
        // instance reattached to a new activity fails the check below with an
        // IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.componentAdded) {
            this.componentAdded = true;
            ChiefComplaintFragment_GeneratedInjector injector = (ChiefComplaintFragment_GeneratedInjector) generatedComponent();
            ChiefComplaintFragment fragment = (ChiefComplaintFragment) this;
            injector.injectChiefComplaintFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around the inflater's own context, so views inflated for
        // this fragment see the Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its own view models, and the superclass factory is passed in as
        // the delegate for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false gives null; with the flag true, the wrapper is returned
        // whether or not the fragment is attached.
        if (super.getContext() != null || this.contextWrapperUseBaseContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }
}
