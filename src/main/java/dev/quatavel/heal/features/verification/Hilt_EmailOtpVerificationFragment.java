/*
 * Hilt injection base for the email OTP verification fragment. generatedComponent creates the
 * component manager once using double-checked locking. The first onAttach builds the wrapped
 * context and injects through the component, cast to the injector type. getContext returns that
 * wrapper while the fragment has a host, onGetLayoutInflater clones the inflater over a matching
 * wrapper, and Hilt's fragment factory replaces the default ViewModel factory.
 */
package dev.quatavel.heal.features.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import otpverification.EmailOtpVerificationFragmentInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmailOtpVerificationFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Stays null until generatedComponent is first called, normally from onAttach.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public boolean disableGetContextFix;

    public Hilt_EmailOtpVerificationFragment() {
        this.componentLock = new Object();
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
        // Every call after the first returns the component of the same manager instance.
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // Returning null here keeps callers from getting a wrapper built around a null base
            // context.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater ties inflated views to this fragment's component rather than only
        // the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Super must run first so that super.getContext is set before initContextWrapper wraps it;
        // otherwise the wrapper would wrap null.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast requires the component to implement this injector interface; otherwise a
            // ClassCastException is thrown during attach.
            EmailOtpVerificationFragmentInjector injector = (EmailOtpVerificationFragmentInjector) generatedComponent();
            EmailOtpVerificationFragment fragment = (EmailOtpVerificationFragment) this;
            injector.injectEmailOtpVerificationFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EmailOtpVerificationFragmentInjector injector = (EmailOtpVerificationFragmentInjector) generatedComponent();
            EmailOtpVerificationFragment fragment = (EmailOtpVerificationFragment) this;
            injector.injectEmailOtpVerificationFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
