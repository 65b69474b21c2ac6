/*
 * Links the ads fragment to Hilt injection. inject() builds a Hilt context wrapper the first time
 * the fragment attaches and caches the get-context flag. generatedComponent creates the component
 * manager once under a lock, and the injector is then called once thanks to the injected flag.
 * Hilt's wrapped context is used by getContext and the layout inflater, and view-model creation
 * goes through Hilt's factory. A concrete subclass must be AdsFragment, or the cast during attach
 * fails.
 */
package dev.quatavel.heal.features.onboarding.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ads.AdsFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AdsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped host context. It is set once by inject() and returned from getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Controls whether getContext returns null after detach. It is false unless Hilt's flag
     * disables that behaviour.
     */
    public boolean disableGetContextFix;
    /**
     * volatile to make the lock-free first read in generatedComponent reliable.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures the injector is called only once per fragment instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Allows a repeated attach only to the same activity, and throws IllegalStateException
        // otherwise.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            AdsFragment_GeneratedInjector injector = (AdsFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless this is an AdsFragment.
            AdsFragment fragment = (AdsFragment) this;
            injector.injectAdsFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context to every view this fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The double check means at most one FragmentComponentManager is created, even if two
        // threads race.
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
        // Later calls are no-ops, so the wrapper keeps the first context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same sequence as the Activity overload, without the activity check.
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            AdsFragment_GeneratedInjector injector = (AdsFragment_GeneratedInjector) generatedComponent();
            AdsFragment fragment = (AdsFragment) this;
            injector.injectAdsFragment();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's factory, which is given the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no underlying context and the flag is false. Otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
