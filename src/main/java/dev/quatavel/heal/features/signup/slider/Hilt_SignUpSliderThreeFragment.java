/*
 * Connects a BaseFragment subclass to Hilt: attaching wraps the host context, lazily creates a
 * FragmentComponentManager and asks the SignUpSliderThreeEntryPoint component to inject once.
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


import sliderinjection.SignUpSliderThreeEntryPoint;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignUpSliderThreeFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, then reused; onAttach(Activity) resolves it
     * to the activity of the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Filled in with the wrapper from the same base context and not recomputed afterwards.
     */
    public boolean disableGetContextFix;
    /**
     * Set before the injection call, so a second attach through either overload does not inject
     * again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile with componentLock lets generatedComponent build exactly one manager even under
     * concurrent calls.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The first attach passes with a null wrapper; a later attach to a different activity than
        // the wrapper's throws here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpSliderThreeEntryPoint entryPoint = (SignUpSliderThreeEntryPoint) generatedComponent();
            // The cast only verifies the concrete fragment type.
            SignUpSliderThreeFragment fragment = (SignUpSliderThreeFragment) this;
            entryPoint.injectSignUpSliderThreeFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater anew, so inflated views get a context bound to this
        // fragment rather than the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked fast path once the manager has been created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock since another thread may have created the manager
                // while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // No-op after the first call: the first wrapper and flag stay even if the base context
        // later changes.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Final, so subclasses cannot skip it; it omits the activity comparison that the Activity
        // overload performs.
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpSliderThreeEntryPoint entryPoint = (SignUpSliderThreeEntryPoint) generatedComponent();
            SignUpSliderThreeFragment fragment = (SignUpSliderThreeFragment) this;
            entryPoint.injectSignUpSliderThreeFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's factory instead of being returned
        // itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without the fix being disabled, a detached fragment reports no context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached while attached, or detached with the fix disabled; the stored wrapper is
        // returned either way, created now if getContext comes before attach.
        initializeContextWrapper();
        return this.contextWrapper;
    }
}
