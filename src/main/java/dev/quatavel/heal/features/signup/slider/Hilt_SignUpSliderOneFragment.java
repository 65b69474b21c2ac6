/*
 * Connects a BaseFragment subclass to Hilt: attaching wraps the host context, lazily creates a
 * FragmentComponentManager and asks the SignUpSliderOneEntryPoint component to inject once.
 * getContext and initializeContextWrapper share one stored wrapper, while onGetLayoutInflater
 * builds a new wrapper for each inflater. The injected flag and the null-until-set wrapper make
 * injection and wrapping happen a single time per instance, whichever of the attach overloads or
 * getContext runs first.
 */
package dev.quatavel.heal.features.signup.slider;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;


import sliderinjection.SignUpSliderOneEntryPoint;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignUpSliderOneFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, then kept; onAttach(Activity) resolves it
     * back to the activity the fragment was first attached to.
     */
    public ContextWrapper contextWrapper;
    /**
     * Computed alongside the wrapper from the same base context and not refreshed later.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the injection call, so any later attach through either overload skips injecting.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile with componentLock gives double-checked creation of exactly one manager, even with
     * concurrent callers.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach since the wrapper is null; attaching later to an activity
        // other than the wrapper's throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpSliderOneEntryPoint entryPoint = (SignUpSliderOneEntryPoint) generatedComponent();
            // The cast only verifies the concrete fragment type.
            SignUpSliderOneFragment fragment = (SignUpSliderOneFragment) this;
            entryPoint.injectSignUpSliderOneFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is created on each call, so inflated views get a context bound to this
        // fragment instead of the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without locking once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock since another thread may have created the manager
                // while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Only the first call does work; later calls keep the first wrapper and flag even if the
        // base context changed.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Final here, so subclasses cannot bypass it; unlike the Activity overload it makes no
        // activity comparison.
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpSliderOneEntryPoint entryPoint = (SignUpSliderOneEntryPoint) generatedComponent();
            SignUpSliderOneFragment fragment = (SignUpSliderOneFragment) this;
            entryPoint.injectSignUpSliderOneFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate rather than replacing it
        // outright.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without the fix being disabled, a detached fragment reports no context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached while attached, or detached with the fix disabled; in both cases the stored
        // wrapper is returned, created first if getContext precedes attach.
        initializeContextWrapper();
        return this.contextWrapper;
    }
}
