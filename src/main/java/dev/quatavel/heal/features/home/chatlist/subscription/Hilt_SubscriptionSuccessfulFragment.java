/*
 * Base class for SubscriptionSuccessfulFragment on CoroutinesBaseFragment that lazily creates a
 * Hilt FragmentComponentManager and runs a one-time action on attach. Either onAttach overload
 * builds the context wrapper, then, guarded by injected, casts the component to ActionCallback and
 * calls run. getContext returns the wrapper, the inflater is cloned into a fragment-bound context,
 * and the default ViewModel factory is obtained through DefaultViewModelFactories.
 */
package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.nav.subscription.ActionCallback;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionSuccessfulFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile, so once one thread publishes the manager, others see it complete without taking
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null test under the lock stops two threads that both passed the outer
                // test from each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // disableGetContextFix is written only here, next to the wrapper, so it is never true before
            // a wrapper exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater per call, so inflated views resolve against
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is flipped before run is called, so a second onAttach on this instance, from
        // either overload, does nothing more.
        if (!injected) {
            injected = true;
            // The component must implement ActionCallback, or this cast throws ClassCastException.
            ActionCallback callback = (ActionCallback) generatedComponent();
            // cast only checks that this is the concrete fragment
            SubscriptionSuccessfulFragment fragment = (SubscriptionSuccessfulFragment) this;
            callback.run();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix active, there is no base context to wrap, so null comes back
        // instead of a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only a wrapper from an earlier attach can fail this, and only when it resolves to a
        // different activity; the failure is an IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            SubscriptionSuccessfulFragment fragment = (SubscriptionSuccessfulFragment) this;
            callback.run();
        }
    }
}
