/*
 * Adds Hilt support on top of CoroutinesBaseFragment: a wrapped context, a
 * FragmentComponentManager made on demand and Hilt's view-model factory. The context wrapper is
 * built once by initContextWrapper, called from getContext and from each onAttach overload. On the
 * first attach only, the component is cast to CouponCallback and onCouponApplied is called; the
 * injected flag blocks any repeat.
 */
package dev.quatavel.heal.features.applycoupon;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.result.CouponCallback;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for {@link ApplyCouponFragment}.
 */
public abstract class Hilt_ApplyCouponFragment<VB extends androidx.viewbinding.ViewBinding>
        extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so that threads reading the field outside the lock see the instance that was
     * created under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null when there is no base context, for example before attach, unless
        // isContextFromActivity is already true.
        if (super.getContext() == null && !isContextFromActivity) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            // Set only alongside the wrapper's creation, so it reflects the base context seen on
            // the first call.
            isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach whose wrapper
        // leads to a different activity throws IllegalStateException instead of reusing a stale
        // context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Set before the callback runs, so a reentrant attach during onCouponApplied does not call
        // it again.
        if (!injected) {
            injected = true;
            ((CouponCallback) generatedComponent()).onCouponApplied();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CouponCallback) generatedComponent()).onCouponApplied();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt context wrapper, so views inflated here see this
        // fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    // Component manager is created lazily with double-checked locking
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the factory supplied by CoroutinesBaseFragment for any view model that
        // Hilt's factory does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
