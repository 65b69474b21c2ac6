/*
 * Attaches PackageChildFragment to a Dagger Hilt fragment component. Both onAttach overloads build
 * the context wrapper once. Guarded by the shared injected flag, they fetch the component, cast it
 * to ClickCallback and call onClicked at most once per instance. The component manager is created
 * lazily with double-checked locking. getContext and onGetLayoutInflater hand out contexts wrapped
 * for this fragment, and the ViewModel factory is wrapped by Hilt's default factories.
 */
package dev.quatavel.heal.features.belmedex.tab;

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

import dev.quatavel.heal.appbase.AppBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import packagelist.ClickCallback;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PackageChildFragment<VB extends ViewBinding> extends AppBindingFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until the first ensureContextWrapper call after attach; onAttach(Activity) compares its
     * activity with the new one to reject an attach to a different host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read by getContext to decide whether a missing base context yields null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so a thread that sees a non-null manager outside the lock also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the callback runs, so no later attach repeats the callback for this instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on the first attach, when no wrapper exists yet, or when the wrapper's activity is
        // this same one; otherwise checkState throws with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after super.onAttach so super.getContext() already returns the host context that
        // the wrapper is built on.
        ensureContextWrapper();
        // R shares injected, so the callback runs once, from whichever of Q and R gets here
        // first.
        if (!this.injected) {
            this.injected = true;
            ClickCallback callback = (ClickCallback) generatedComponent();
            // Fails fast if this instance is not a PackageChildFragment
            PackageChildFragment fragment = (PackageChildFragment) this;
            callback.onClicked();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a wrapper bound to this fragment rather
        // than the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner one, under the lock,
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and records disableGetContextFix, and later calls keep both.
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
            ClickCallback callback = (ClickCallback) generatedComponent();
            // Fails fast if this instance is not a PackageChildFragment
            PackageChildFragment fragment = (PackageChildFragment) this;
            callback.onClicked();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no base context and disableGetContextFix is false. Otherwise it
        // returns the one wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached when a base context exists or the fix is disabled; every call gets the same
        // wrapper instance.
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
