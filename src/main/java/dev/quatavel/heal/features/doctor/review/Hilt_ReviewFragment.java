/*
 * Hooks ReviewFragment into Hilt's fragment-level component. When first attached, it wraps the
 * host context with a fragment-bound ContextWrapper and builds the FragmentComponentManager on
 * demand under a lock. It then calls the component, cast to Refreshable_GeneratedInjector, once.
 * getContext() and the layout inflater both expose that fragment-bound context, and the ViewModel
 * factory is routed through Hilt's DefaultViewModelFactories.
 */
package dev.quatavel.heal.features.doctor.review;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import injectreview.Refreshable_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReviewFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Holds the fragment-bound context for the whole lifetime of the instance, once the first
     * attach or getContext() call creates it.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Volatile so the first null check in generatedComponent() can skip the lock without ever seeing an unfinished
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Flipped before the component call and never reset, so the injector runs at most once per
     * fragment instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            Refreshable_GeneratedInjector injector = (Refreshable_GeneratedInjector) generatedComponent();
            // This cast throws ClassCastException when the runtime class is not ReviewFragment.
            ReviewFragment fragment = (ReviewFragment) this;
            injector.injectReviewFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The stored wrapper is not replaced on a later attach, so it must still point at the
        // activity now attaching. A mismatch makes checkState throw with the message given.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable_GeneratedInjector injector = (Refreshable_GeneratedInjector) generatedComponent();
            ReviewFragment fragment = (ReviewFragment) this;
            injector.injectReviewFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone resolve their context to a wrapper bound to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check keeps two racing
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // disableGetContextFix reflects the inherited context at wrapper creation only.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no inherited context, null is returned unless the fix was recorded as disabled.
        // When the fix is disabled, the old wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed in so Hilt can build the factory this fragment
        // exposes.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
