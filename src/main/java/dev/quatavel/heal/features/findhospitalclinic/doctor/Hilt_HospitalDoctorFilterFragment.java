/*
 * Attaches HospitalDoctorFilterFragment to Hilt's fragment component. The first onAttach creates a
 * context wrapper bound to this fragment and obtains the component through a lazily built
 * FragmentComponentManager. It then calls reset() on that component, cast to FilterResettable, a
 * single time. getContext() and inflation use the wrapper, and the ViewModel factory comes from
 * Hilt's DefaultViewModelFactories.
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import features.doctor.navigation.FilterResettable;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HospitalDoctorFilterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Filled on the first attach or getContext() call and then kept, so it stays tied to the first
     * host.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Read without the lock in generatedComponent(), so it must be volatile for the double-checked creation to be
     * sound.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Guards the reset() call so that it happens only once per instance, however many times
     * onAttach runs.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            // A ClassCastException follows if the component does not implement FilterResettable,
            // or if this is not a HospitalDoctorFilterFragment.
            FilterResettable injector = (FilterResettable) generatedComponent();
            HospitalDoctorFilterFragment fragment = (HospitalDoctorFilterFragment) this;
            injector.reset();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Because ensureContextWrapper keeps the first wrapper, reattaching under a different
        // activity is rejected here with the message shown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FilterResettable injector = (FilterResettable) generatedComponent();
            HospitalDoctorFilterFragment fragment = (HospitalDoctorFilterFragment) this;
            injector.reset();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views get that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. After the first call the lock is skipped, and the inner check
        // keeps the manager to a single instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created once. disableGetContextFix captures whether an inherited context existed at that
            // moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: detached with the fix enabled gives null, while detached with the fix disabled
        // returns the wrapper built earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt derives this fragment's ViewModel factory from the inherited default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
