/*
 * Gives a slider fragment its own Hilt fragment component and a context wrapped around that
 * component. generatedComponent creates the FragmentComponentManager lazily under a lock. On the
 * first attach through either onAttach overload, the component is cast to Refreshable and
 * onRefresh is called, guarded by the injected flag. getContext and onGetLayoutInflater return
 * contexts built by FragmentComponentManager.createContextWrapper, so inflated views resolve
 * against the component. initContextWrapper reads super.getContext(), so it only produces a usable
 * wrapper once the fragment is attached.
 */
package dev.quatavel.heal.features.home.slider;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import app.packages.Refreshable;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HealthAdsSliderPagerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * volatile makes the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before onRefresh is called, so the call happens once per instance even when both
     * onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On first attach componentContext is null and the check passes; later attaches must come
        // from the same activity or an IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            HealthAdsSliderPagerFragment fragment = (HealthAdsSliderPagerFragment) this;
            refreshable.onRefresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's factories and settings but inflates against the
        // component-aware wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once by initContextWrapper and kept for the instance's lifetime; the activity check in
     * onAttach relies on it.
     */
    public ContextWrapper componentContext;

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Recorded together with the wrapper and read by getContext to decide whether a
            // detached fragment returns null.
            parentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            HealthAdsSliderPagerFragment fragment = (HealthAdsSliderPagerFragment) this;
            refreshable.onRefresh();
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached and the flag is false, null is returned instead of a stale
        // wrapper, matching what a plain fragment returns.
        if (super.getContext() == null && !parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean parentContextFlag;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models requested without an explicit factory go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
