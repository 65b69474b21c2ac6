/*
 * Hilt base class for the online/in-person reschedule fragment. onAttach, in either overload,
 * builds the component context wrapper and then injects the fragment once, with the injected flag
 * blocking repeats. generatedComponent creates the FragmentComponentManager lazily under
 * componentLock. getContext and onGetLayoutInflater return contexts wrapped around that component,
 * and ViewModels are created through Hilt's fragment factory.
 */
package dev.quatavel.heal.features.appointment.reschedule.onlineinperson;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import onlinereschedule.OnlineInPersonRescheduleInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnlineInPersonRescheduleFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContextWrapper;
    /**
     * Volatile so that the first, unlocked null check in generatedComponent can only see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Written only by injectContextWrapper; when true, getContext returns the stored wrapper even
     * with no host context.
     */
    public boolean contextAvailable;
    /**
     * Set before injecting, so the second onAttach overload, or a repeated attach, skips
     * injection.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity act) {
        super.onAttach(act);
        ContextWrapper fragmentContextWrapper = componentContextWrapper;
        // A null wrapper means this is the first attach and the check passes; otherwise the
        // wrapper's activity must be act, so the instance cannot be moved to another activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == act, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        if (!injected) {
            injected = true;
            OnlineInPersonRescheduleInjector injector = (OnlineInPersonRescheduleInjector) generatedComponent();
            OnlineInPersonRescheduleFragment fragment = (OnlineInPersonRescheduleFragment) this;
            injector.injectOnlineInPersonRescheduleFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflaterBase = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around the wrapper lets views inflated by this fragment reach its
        // component.
        return inflaterBase.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterBase, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; the second test inside it keeps
        // two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectContextWrapper() {
        if (componentContextWrapper == null) {
            // Guarded by the null check, so the wrapper is built once and keeps the first host
            // context.
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        if (!injected) {
            injected = true;
            OnlineInPersonRescheduleInjector injector = (OnlineInPersonRescheduleInjector) generatedComponent();
            OnlineInPersonRescheduleFragment fragment = (OnlineInPersonRescheduleFragment) this;
            injector.injectOnlineInPersonRescheduleFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null; otherwise it returns the
        // wrapper, building it first if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        injectContextWrapper();
        return componentContextWrapper;
    }
}
