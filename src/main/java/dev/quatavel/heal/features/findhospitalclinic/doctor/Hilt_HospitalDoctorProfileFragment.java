/*
 * Connects the bottom-sheet fragment HospitalDoctorProfileFragment to Hilt's fragment component,
 * extending BaseBottomSheetFragment rather than BaseFragment. The first attach builds a
 * fragment-bound context wrapper, creates the FragmentComponentManager on demand, and calls
 * onCallback() once on the component, cast to DoctorProfileCallback. getContext() and inflation
 * then use the wrapper, and the ViewModel factory is routed through Hilt.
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

import features.doctor.navigation.DoctorProfileCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HospitalDoctorProfileFragment<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {
    /**
     * Kept from the first attach onward and returned by getContext() while it applies.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Volatile so a thread passing the unlocked check in generatedComponent() sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Not cleared on detach, so onCallback() is invoked once per instance, even when both onAttach
     * overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not a DoctorProfileCallback or the
            // subclass is not HospitalDoctorProfileFragment.
            DoctorProfileCallback injector = (DoctorProfileCallback) generatedComponent();
            HospitalDoctorProfileFragment fragment = (HospitalDoctorProfileFragment) this;
            injector.onCallback();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first wrapper is permanent, so this check rejects reattaching the same instance to a
        // different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DoctorProfileCallback injector = (DoctorProfileCallback) generatedComponent();
            HospitalDoctorProfileFragment fragment = (HospitalDoctorProfileFragment) this;
            injector.onCallback();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone are handed a wrapper bound to this fragment instead of
        // the host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller to find no manager takes the lock and builds it. The inner test
        // stops a second creation.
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
            // disableGetContextFix is fixed when the wrapper is created. Later changes to the inherited
            // context do not update it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: with no inherited context and the fix enabled, the result is null. With the fix
        // disabled, the existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory goes to DefaultViewModelFactories, whose result serves
        // this bottom sheet's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
