/*
 * Hilt injection base for the OTP verification fragment, following the same attach order as the
 * other verification bases. The component manager is created on first need under componentLock.
 * The first attach wraps the host context and then injects once through the injector cast from the
 * component. Context, layout inflater and default ViewModel factory lookups all go through Hilt
 * wrappers, so the subclass never sees the bare host context.
 */
package dev.quatavel.heal.features.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import otpverification.OtpVerificationFragmentInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OtpVerificationFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * The single monitor for the lazy creation in generatedComponent; it is never reassigned, so
     * all threads agree on it.
     */
    public final Object componentLock;
    public boolean injected;
    public boolean disableGetContextFix;

    public Hilt_OtpVerificationFragment() {
        this.componentLock = new Object();
        // Starts false; the first onAttach flips it before injecting.
        this.injected = false;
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
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Idempotent: once the wrapper exists, later calls change neither field.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Null base context with the fix enabled means the fragment is not attached, so no
            // wrapper is built.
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
        // Building the wrapper before injecting means injected members that need a context see the
        // wrapped one.
        initContextWrapper();
        // A re-attach of the same instance skips this block, so members are not injected twice.
        if (!injected) {
            injected = true;
            OtpVerificationFragmentInjector injector = (OtpVerificationFragmentInjector) generatedComponent();
            OtpVerificationFragment fragment = (OtpVerificationFragment) this;
            injector.injectOtpVerificationFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means the first attach, so the check passes; after that, only the same
        // activity is accepted.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OtpVerificationFragmentInjector injector = (OtpVerificationFragmentInjector) generatedComponent();
            OtpVerificationFragment fragment = (OtpVerificationFragment) this;
            injector.injectOtpVerificationFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the base factory, which it receives as an argument.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
