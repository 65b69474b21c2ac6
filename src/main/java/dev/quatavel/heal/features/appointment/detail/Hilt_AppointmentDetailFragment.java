/*
 * Supplies the generated Hilt groundwork that the appointment detail fragment builds on, adding a
 * wrapped context and a lazily built component to BaseFragment. The first attach creates the
 * wrapper, gets the component from a FragmentComponentManager, casts it to
 * AppointmentDetailCallback and calls onAction once. getContext, onGetLayoutInflater and the
 * default ViewModel factory all use that wrapper and manager.
 */
package dev.quatavel.heal.features.appointment.detail;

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

import app.navigation.appointment.AppointmentDetailCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AppointmentDetailFragment<VB extends ViewBinding>
        extends BaseFragment<VB>
        implements GeneratedComponentManager {

    /**
     * Built lazily by initContextWrapper and kept for the fragment's lifetime; it is never
     * cleared.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the first, unlocked read in generatedComponent sees either null or a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps onAction to one call per instance, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Same effect as the base onAttach(Activity)
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach to a different activity fails checkState with IllegalStateException, because
        // the kept wrapper points at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;

            ((AppointmentDetailCallback) generatedComponent())
                    .onAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;

            ((AppointmentDetailCallback) generatedComponent())
                    .onAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context, so they can reach the fragment's
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated under the lock so concurrent first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is set only here, next to the wrapper, so it can only be true once a
            // wrapper exists.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped by Hilt's, which supplies ViewModels built with the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // No wrapped context while detached, unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Safe to reach with a null super context only when the fix is disabled, and the wrapper
        // already exists then, so nothing new is built.
        initContextWrapper();
        return contextWrapper;
    }
}
