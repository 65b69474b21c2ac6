/*
 * Base for the coupon-detail fragment that gives it a Hilt fragment component and a context
 * wrapper tied to that component. The component manager is created lazily under a lock, and the
 * wrapper is created once from the host context. Both attach overloads use them to run a one-time
 * hook through the component. getContext and onGetLayoutInflater hand out component-backed
 * contexts, so views and lookups made through the fragment go through the component. The fragment
 * may only ever be attached to one activity.
 */
package dev.quatavel.heal.features.home.mycoupon.detail;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.args.PackageListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that supplies its DI component through generatedComponent() and injects once on first attach.
 */
public abstract class Hilt_MyCouponDetailFragment<VB extends ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and reused for the rest of the fragment's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is made. When true, getContext returns the
     * wrapper even after the host context is gone.
     */
    public boolean contextReady;
    /**
     * volatile so the unlocked null test in generatedComponent sees a fully built manager from any
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps the one-time hook to a single run, even though both onAttach overloads can run during
     * one attach.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so later calls keep the first host context.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * checkState throws IllegalStateException if the fragment is attached to a different activity
     * than the one its wrapper was built for. A first attach always passes because the wrapper is
     * still null.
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
            // The component must implement PackageListener, or this cast throws
            // ClassCastException.
            PackageListener packageListener = (PackageListener) generatedComponent();
            MyCouponDetailFragment fragment = (MyCouponDetailFragment) this;
            packageListener.onUpdate();
        }
    }

    /**
     * Clones the inflater with a component-backed wrapper around it, so views inflated for this
     * fragment get that context.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the first check skips the lock once the manager exists, and the
     * second check under componentLock stops two threads from each creating one.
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
     * Runs the same one-time hook as the Activity overload, but without the same-activity check.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PackageListener packageListener = (PackageListener) generatedComponent();
            MyCouponDetailFragment fragment = (MyCouponDetailFragment) this;
            packageListener.onUpdate();
        }
    }

    /**
     * Returns null when the fragment has no host context and contextReady is false. Otherwise it
     * returns the cached wrapper, creating it on first use.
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
     * Wraps the superclass factory so view models created through the default factory are built by
     * Hilt.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
