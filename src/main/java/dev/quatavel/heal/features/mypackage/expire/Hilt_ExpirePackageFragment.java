/*
 * Hilt setup for a fragment base class: a lazily built FragmentComponentManager, a context wrapper
 * bound to this fragment, and a view-model factory from DefaultViewModelFactories. Both attach
 * overrides build the wrapper through inject. On the first attach only, they cast the generated
 * component to RefreshCallback and call onRefresh. getContext and the layout inflater return
 * wrappers rather than the host's raw context.
 */
package dev.quatavel.heal.features.mypackage.expire;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listener2.RefreshCallback;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ExpirePackageFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until inject first runs and never cleared afterwards, so every later Activity attach
     * compares the new host against it.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Starts false and is set true before the callback fires; nothing shown resets it.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper context only once. A later reattach keeps the first wrapper, and
     * disableGetContextFix keeps the value FragmentGetContextFix.isFragmentGetContextFixDisabled gave for the base context at that moment.
     */
    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Fails only when a wrapper already exists and resolves to a different activity, for
        // example when the same fragment object is attached to a second activity. A first attach
        // always passes because the wrapper is still null.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both attach overloads share this flag, so the first one to get here fires the callback
        // and any later one returns early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ExpirePackageFragment fragment = (ExpirePackageFragment) this;
        ((RefreshCallback) generatedComponent()).onRefresh();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the host inflater's context, so views inflated
        // through it see this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner test
        // stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no base context and disableGetContextFix is false. Otherwise
        // it always returns the wrapper, never the raw base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check that the wrapper belongs to the
        // new host.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ExpirePackageFragment fragment = (ExpirePackageFragment) this;
        ((RefreshCallback) generatedComponent()).onRefresh();
    }
}
