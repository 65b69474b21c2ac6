/*
 * Connects the doctor filter fragment to Hilt's fragment component, as a layer between
 * BaseFragment and DoctorFilterFragment. On attach it builds a context wrapper bound to this
 * fragment, then generatedComponent() creates the FragmentComponentManager once and returns its
 * component, which is called a single time through the injected flag. getContext() and
 * onGetLayoutInflater() both hand out fragment-bound contexts instead of the bare host context.
 * The default ViewModel factory is passed through Hilt's DefaultViewModelFactories.
 */
package dev.quatavel.heal.features.doctor.filter;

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

import injectfilter.DoctorSelectionCallback_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DoctorFilterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Built on the first attach and then kept, so every later getContext() call returns this same
     * object.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager that another thread
     * published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before the component is called and never cleared. Injection therefore runs at most once
     * per instance, even if both onAttach overloads run for one attach or the fragment is attached
     * again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            DoctorSelectionCallback_GeneratedInjector injector = (DoctorSelectionCallback_GeneratedInjector) generatedComponent();
            // This cast throws ClassCastException unless the concrete subclass is
            // DoctorFilterFragment.
            DoctorFilterFragment fragment = (DoctorFilterFragment) this;
            injector.injectDoctorFilterFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must resolve to this same activity, because
        // ensureContextWrapper never rebuilds it. Attaching to a different activity fails this
        // check with the message shown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DoctorSelectionCallback_GeneratedInjector injector = (DoctorSelectionCallback_GeneratedInjector) generatedComponent();
            DoctorFilterFragment fragment = (DoctorFilterFragment) this;
            injector.injectDoctorFilterFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone bound to a fragment wrapper, so inflated views receive
        // this fragment's context rather than the host's.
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
        // Every call delegates to the one manager. Lazy creation lets either onAttach overload
        // reach it first.
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // disableGetContextFix is recorded once, together with the wrapper, and is never refreshed
            // afterwards.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no inherited context, for example while detached, null is returned unless the fix
        // flag was recorded as disabled. In that case the stored wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is handed to DefaultViewModelFactories, and its result is
        // used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
