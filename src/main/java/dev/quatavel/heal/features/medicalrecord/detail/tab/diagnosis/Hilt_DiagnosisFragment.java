/*
 * Base class that adds Hilt injection and a wrapped Context to the diagnosis fragment. The
 * component comes from a FragmentComponentManager that is built lazily behind componentLock.
 * Whichever onAttach overload runs first casts the component to the generated injector and injects
 * once. ensureContext creates the single wrapper that getContext and onGetLayoutInflater hand out,
 * and default ViewModel creation goes through Hilt's fragment factory.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import diagnosis.DiagnosisFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DiagnosisFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentAdded = false;
    public final Object componentLock = new Object();
    /**
     * volatile so that the check outside the lock in generatedComponent never sees a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextWrapperUseBaseContext;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once a manager exists; the inner one keeps concurrent
        // first calls from building two.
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
            // Captured with the wrapper; a true value makes getContext return the wrapper even
            // after detach.
            this.contextWrapperUseBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is made from the first attached context only; a second attach reuses it.
        ensureContext();
        // Inject only once, whichever onAttach runs first
        if (!this.componentAdded) {
            this.componentAdded = true;
            DiagnosisFragment_GeneratedInjector injector = (DiagnosisFragment_GeneratedInjector) generatedComponent();
            DiagnosisFragment fragment = (DiagnosisFragment) this;
            injector.injectDiagnosisFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // If a wrapper already exists, its activity must match the one now attaching; a mismatch
        // makes checkState below throw IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.componentAdded) {
            this.componentAdded = true;
            DiagnosisFragment_GeneratedInjector injector = (DiagnosisFragment_GeneratedInjector) generatedComponent();
            DiagnosisFragment fragment = (DiagnosisFragment) this;
            injector.injectDiagnosisFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper of the inflater's context gives views inflated by this fragment
        // the Hilt-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates its own view models and falls back to the superclass factory for
        // the others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // null results only when detached and the flag is false; otherwise the shared wrapper is
        // returned.
        if (super.getContext() != null || this.contextWrapperUseBaseContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }
}
