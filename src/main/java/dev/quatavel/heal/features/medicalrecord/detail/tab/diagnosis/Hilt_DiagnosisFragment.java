package dev.quatavel.heal.features.medicalrecord.detail.tab.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.function.Supplier;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import diagnosis.DiagnosisFragment_GeneratedInjector;

import app.flags.FragmentContextFix;


import viewmodel.ViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base for DiagnosisFragment. It creates its component on first use, injects once on attach, and
 * wraps its context and inflater around this fragment.
 */
public abstract class Hilt_DiagnosisFragment<VB extends ViewBinding> extends BaseFragment<VB> implements Supplier {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean componentAdded = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean contextWrapperUseBaseContext;

    @Override
    public final Object get() {
        // Double-checked creation: volatile publication makes a non-null read see a complete
        // manager, and the lock prevents two managers from being built.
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
            // Built from the first attached context and then kept. The flag read here controls
            // what getContext returns after detach.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.contextWrapperUseBaseContext = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Inject only once, whichever onAttach runs first
        if (!this.componentAdded) {
            this.componentAdded = true;
            DiagnosisFragment_GeneratedInjector injector = (DiagnosisFragment_GeneratedInjector) get();
            DiagnosisFragment fragment = (DiagnosisFragment) this;
            injector.injectDiagnosisFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        // On first attach the wrapper is null and the check passes. Afterwards, attaching to a
        // different activity than the one wrapped fails checkState.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.componentAdded) {
            this.componentAdded = true;
            DiagnosisFragment_GeneratedInjector injector = (DiagnosisFragment_GeneratedInjector) get();
            DiagnosisFragment fragment = (DiagnosisFragment) this;
            injector.injectDiagnosisFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless the flag is set, which keeps returning the wrapper made
        // at attach.
        if (super.getContext() != null || this.contextWrapperUseBaseContext) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }
}
