/*
 * Hooks the onboarding fragment into Hilt injection. The first attach builds a Hilt context
 * wrapper in inject() and records the get-context flag. The component manager is then created
 * lazily under a lock, and the injector runs once, guarded by the injected flag. The wrapped
 * context is returned from getContext and is used for layout inflation, and view models are
 * created through Hilt's default factory. The concrete subclass must be OnBoardingFragment, as the
 * cast during attach shows.
 */
package dev.quatavel.heal.features.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import onboarding.OnBoardingFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnBoardingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context. It is built once and handed out by getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * While false, getContext reports null after the underlying context disappears.
     */
    public boolean disableGetContextFix;
    /**
     * Read outside the lock, so it must be volatile for a published manager to be seen.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both attach overloads or repeated attaches run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            OnBoardingFragment_GeneratedInjector injector = (OnBoardingFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless this is an OnBoardingFragment.
            OnBoardingFragment fragment = (OnBoardingFragment) this;
            injector.injectOnBoardingFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so exactly one manager is created
        // even under a race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Does nothing after the first call, so the first context wins.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Repeats the attach steps for the Context overload, and the injected flag stops duplicate
        // injection.
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            OnBoardingFragment_GeneratedInjector injector = (OnBoardingFragment_GeneratedInjector) generatedComponent();
            OnBoardingFragment fragment = (OnBoardingFragment) this;
            injector.injectOnBoardingFragment();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no underlying context and the flag false, this returns null. Otherwise it returns
        // the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
