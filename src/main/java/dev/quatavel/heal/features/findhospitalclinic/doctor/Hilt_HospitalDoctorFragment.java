/*
 * Links HospitalDoctorFragment with Hilt's fragment component. The first attach creates a context
 * wrapper bound to this fragment and then builds the FragmentComponentManager lazily under
 * double-checked locking. It injects the fragment once through the component's
 * DoctorFragmentCallback_GeneratedInjector. getContext() and inflated views use the wrapper, and
 * ViewModels come from Hilt's default fragment factory.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import injecthospital.DoctorFragmentCallback_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HospitalDoctorFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * The fragment-bound context returned by getContext(), created once and kept.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Volatile because generatedComponent() tests it outside the lock before creating it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set true before injecting and not reset afterwards, so injectHospitalDoctorFragment runs
     * exactly once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((DoctorFragmentCallback_GeneratedInjector) generatedComponent())
                    .injectHospitalDoctorFragment((HospitalDoctorFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this activity, since it is never
        // recreated. Otherwise checkState throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DoctorFragmentCallback_GeneratedInjector) generatedComponent())
                    .injectHospitalDoctorFragment((HospitalDoctorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper bound to this fragment, which every view it inflates
        // receives.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Either onAttach overload may trigger the lazy creation. All calls share the one manager.
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and disableGetContextFix are only set when no wrapper exists yet.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when there is no inherited context and the fix is enabled.
        // Otherwise the stored wrapper is returned, and it is created first if missing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed to Hilt, and the factory it returns is what this
        // fragment exposes.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
