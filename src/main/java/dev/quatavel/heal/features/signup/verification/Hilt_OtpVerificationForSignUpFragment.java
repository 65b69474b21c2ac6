/*
 * Base for the sign-up OTP fragment that lets Hilt inject it and gives it a Hilt-aware context,
 * layout inflater and ViewModel factory. The component manager is created lazily under a lock. The
 * first attach builds the context wrapper once and runs injection once, guarded by the injected
 * flag. Both onAttach overloads keep the same order: call super, build the wrapper, then inject,
 * so the host context exists before the component is requested.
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


import signupverification.OtpVerificationForSignUpFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OtpVerificationForSignUpFragment<VB extends ViewBinding>
        extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null test in generatedComponent sees a fully built manager that
     * another thread published, without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the injector runs, so a second onAttach on the same instance skips
     * injection.
     */
    public boolean injected = false;
    /**
     * While false, getContext returns null whenever the base fragment has no context, such as
     * before attach.
     */
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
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
            // Built only on the first call; later calls keep this wrapper even on a new attach,
            // which is why onAttach(Activity) checks that the activity matches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views it inflates get a context
        // tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            OtpVerificationForSignUpFragmentInjector injector =
                    (OtpVerificationForSignUpFragmentInjector) generatedComponent();
            OtpVerificationForSignUpFragment fragment = (OtpVerificationForSignUpFragment) this;
            injector.injectOtpVerificationForSignUpFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists for a different activity, as happens when the same
        // instance is attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OtpVerificationForSignUpFragmentInjector injector =
                    (OtpVerificationForSignUpFragmentInjector) generatedComponent();
            OtpVerificationForSignUpFragment fragment = (OtpVerificationForSignUpFragment) this;
            injector.injectOtpVerificationForSignUpFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is handed the base factory, so ViewModels are built by Hilt with
        // the default factory passed along to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
