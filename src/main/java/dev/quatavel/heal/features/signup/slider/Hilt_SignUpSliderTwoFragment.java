/*
 * Connects a FlowBaseFragment subclass to Hilt: attaching wraps the host context, lazily creates a
 * FragmentComponentManager and asks the SignUpSliderTwoEntryPoint component to inject once.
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

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;


import sliderinjection.SignUpSliderTwoEntryPoint;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignUpSliderTwoFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, then kept; onAttach(Activity) resolves it to
     * the activity of the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Computed with the wrapper from the same base context and never refreshed.
     */
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so a later attach through either overload skips the injection call.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile with componentLock ensures exactly one manager is created even when threads race on
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A null wrapper lets the first attach through; a later attach to an activity other than
        // the wrapper's throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpSliderTwoEntryPoint entryPoint = (SignUpSliderTwoEntryPoint) generatedComponent();
            // The cast only verifies the concrete fragment type.
            SignUpSliderTwoFragment fragment = (SignUpSliderTwoFragment) this;
            entryPoint.injectSignUpSliderTwoFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper per call gives inflated views a context bound to this fragment instead of
        // the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Fast path that avoids the lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked inside the lock because another thread may have won the race while
                // this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Works only on the first call; later calls keep the original wrapper and flag even if the
        // base context changed.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Final, so subclasses cannot bypass it; it skips the activity comparison made by the
        // Activity overload.
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SignUpSliderTwoEntryPoint entryPoint = (SignUpSliderTwoEntryPoint) generatedComponent();
            SignUpSliderTwoFragment fragment = (SignUpSliderTwoFragment) this;
            entryPoint.injectSignUpSliderTwoFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory as its delegate rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without the fix being disabled, a detached fragment reports no context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached while attached, or detached with the fix disabled; the stored wrapper comes back
        // in both cases, created now if getContext precedes attach.
        initializeContextWrapper();
        return this.contextWrapper;
    }
}
