/*
 * Lets Hilt inject the medical record detail fragment. On attach it wraps the host context once
 * and lazily creates a FragmentComponentManager. It casts the component to
 * MedicalRecordDetailCallback and calls onAction a single time. That wrapped context then backs
 * getContext and the layout inflater, and ViewModels are created through Hilt's factory. The
 * wrapper is built from the superclass context, so it is formed during onAttach or on the first
 * getContext after attachment.
 */
package dev.quatavel.heal.features.medicalrecord.detail;

import app.medicalrecord.nav.MedicalRecordDetailCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MedicalRecordDetailFragment<VB extends ViewBinding>
        extends BaseFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Wrapper of the host context, created once and returned by every later getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Captured from the host context alongside the wrapper; true makes getContext keep the wrapper
     * after detachment.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so generatedComponent's unlocked null check only sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents onAction from firing twice when both attach overloads run for the same instance.
     */
    public boolean injected = false;

    /**
     * No-op after the first successful call, so the wrapper stays bound to the first host.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattaching to a different Activity while holding a wrapper throws
        // IllegalStateException, because the old wrapper would point at the wrong host.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        // Setting the flag first means any nested attach skips the callback.
        if (!injected) {
            injected = true;
            ((MedicalRecordDetailCallback) generatedComponent()).onAction();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps the manager a single instance without locking on every
        // call.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is tied to this fragment, so views inflated from it can reach the
        // fragment's component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((MedicalRecordDetailCallback) generatedComponent()).onAction();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's ViewModel factory in front of the superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached and the fix is not disabled, this returns null instead of a wrapper of the
        // former host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
