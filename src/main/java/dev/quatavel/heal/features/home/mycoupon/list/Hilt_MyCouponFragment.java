/*
 * Base for the coupon-list fragment that gives it a Hilt fragment component and a context wrapper
 * bound to that component. The manager is created lazily under a lock and the wrapper once from
 * the host context. Both attach overloads use them to fire a one-time hook through the component.
 * getContext and onGetLayoutInflater expose component-backed contexts. Unlike the two coupon bases
 * that extend CoroutinesBaseFragment, this one extends BaseBindingFragment.
 */
package dev.quatavel.heal.features.home.mycoupon.list;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;
import dev.quatavel.heal.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import app.tabs2.Closeable;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that supplies its DI component through generatedComponent() and injects once on first attach.
 */
public abstract class Hilt_MyCouponFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Made once by ensureContextWrapper and kept until the fragment is gone.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is made. When true, getContext returns the
     * wrapper even without a host context.
     */
    public boolean contextReady;
    /**
     * volatile so the unlocked check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Limits the hook to one run, even though both onAttach overloads can run for a single attach.
     */
    public boolean injected = false;

    /**
     * Returns early once the wrapper exists, so later calls do not replace the first host context.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first attach passes because no wrapper exists yet. A later attach to a different
     * activity than the wrapper's makes checkState throw IllegalStateException.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must implement Closeable; otherwise this cast throws
            // ClassCastException.
            Closeable closeable = (Closeable) generatedComponent();
            MyCouponFragment fragment = (MyCouponFragment) this;
            closeable.close();
        }
    }

    /**
     * Clones the inflater around a component-backed wrapper, so views inflated here use that
     * context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: after the manager exists, no lock is taken; the recheck inside
     * componentLock prevents two threads from each creating one.
     */
    @Override // app.function.Supplier
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Fires the same one-time hook as the Activity overload, without the same-activity check.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Closeable closeable = (Closeable) generatedComponent();
            MyCouponFragment fragment = (MyCouponFragment) this;
            closeable.close();
        }
    }

    /**
     * Returns null when there is no host context and contextReady is false. Otherwise it returns
     * the cached wrapper, building it the first time.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Wraps the superclass factory so default-factory view models are created through Hilt.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
