/*
 * Attaches UserGuideFragment to a Dagger Hilt fragment component. On attach, through either
 * overload, it builds one context wrapper for the fragment. The first overload to run then fetches
 * the component, casts it to UserGuideListener and calls onUserGuideReady. The shared injected
 * flag stops the second one. The component manager is created lazily with double-checked locking.
 * getContext and the layout inflater expose the wrapped context, and ViewModels come from Hilt's
 * default factory around the superclass one.
 */
package dev.quatavel.heal.features.setting.userguide;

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


import userguide.UserGuideListener;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UserGuideFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null before the first ensureContextWrapper call; onAttach(Activity) checks that a later
     * attach uses the same activity as this wrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper and used by getContext only when the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so a non-null value read outside the lock refers to a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before onUserGuideReady runs, so the call is made once per instance at most.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True when no wrapper exists yet or when its activity equals the new one; false makes
        // checkState throw with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Placed after super.onAttach so the base context used for the wrapper is already
        // available.
        ensureContextWrapper();
        // R shares injected, so onUserGuideReady fires once, from whichever of Q and R runs
        // first.
        if (!this.injected) {
            this.injected = true;
            UserGuideListener listener = (UserGuideListener) generatedComponent();
            // Fails fast if this instance is not a UserGuideFragment
            UserGuideFragment fragment = (UserGuideFragment) this;
            listener.onUserGuideReady();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the clone gives views a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check avoids the lock after creation, and the inner one keeps two threads
        // from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the same manager, so repeated calls reach the same component.
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Only the first call creates the wrapper and fixes disableGetContextFix, and later calls change
        // nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            UserGuideListener listener = (UserGuideListener) generatedComponent();
            // Fails fast if this instance is not a UserGuideFragment
            UserGuideFragment fragment = (UserGuideFragment) this;
            listener.onUserGuideReady();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The result is null only without a base context and with disableGetContextFix false. Otherwise the
        // one wrapper comes back, built on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached with a base context or with the fix disabled; it builds the wrapper here if
        // attach has not done so yet.
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
