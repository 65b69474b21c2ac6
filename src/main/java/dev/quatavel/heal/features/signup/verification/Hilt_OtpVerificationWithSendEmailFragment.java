/*
 * Injection base for the email OTP dialog fragment, built on a binding dialog base instead of a
 * plain fragment, with its fields set in an explicit constructor. A lazily locked component
 * manager supplies the injector. onAttach builds the context wrapper once and injects once.
 * getContext, the layout inflater and the default ViewModel factory are all routed through Hilt,
 * so the subclass sees the wrapped context.
 */
package dev.quatavel.heal.features.signup.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseFragment;


import signupverification.OtpVerificationWithSendEmailFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OtpVerificationWithSendEmailFragment<VB extends ViewBinding>
        extends BaseBindingDialogFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent; final, so every
     * thread locks the same object.
     */
    public final Object componentLock;
    public boolean injected;
    public boolean disableGetContextFix;

    public Hilt_OtpVerificationWithSendEmailFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first, unlocked check avoids the lock once the manager exists; the second check
        // inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both fields are set together on the first call only, so disableGetContextFix keeps
            // the flag read from the first attached context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless the fix is disabled, this returns null
        // rather than a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // This guard means injection happens at most once per instance, even when both onAttach
        // overloads run for a single attach.
        if (!injected) {
            injected = true;
            OtpVerificationWithSendEmailFragmentInjector injector = (OtpVerificationWithSendEmailFragmentInjector) generatedComponent();
            OtpVerificationWithSendEmailFragment fragment = (OtpVerificationWithSendEmailFragment) this;
            injector.injectOtpVerificationWithSendEmailFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Checked before initContextWrapper, because that call keeps an existing wrapper and would
        // otherwise quietly reuse the old activity's context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OtpVerificationWithSendEmailFragmentInjector injector = (OtpVerificationWithSendEmailFragmentInjector) generatedComponent();
            OtpVerificationWithSendEmailFragment fragment = (OtpVerificationWithSendEmailFragment) this;
            injector.injectOtpVerificationWithSendEmailFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
