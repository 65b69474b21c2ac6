/*
 * Base class for MyChannelFragment that lazily creates a Hilt FragmentComponentManager and, on the
 * first attach, passes the concrete fragment to onFragmentAttached on the component cast to
 * MyChannelCallback. Each onAttach overload builds the context wrapper before injecting, and the
 * injected flag stops a second run. getContext, the inflater and the default ViewModel factory go
 * through the same fragment-scoped Hilt helpers.
 */
package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.MyChannelCallback;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyChannelFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists; the repeated null test inside the lock
        // keeps a racing thread from replacing it.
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
            // Both fields are set together here, so a true disableGetContextFix implies a wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the fallback Hilt wraps, so ViewModels requested
        // without an explicit factory come from the result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyChannelCallback) generatedComponent()).onFragmentAttached((MyChannelFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With the fix disabled and no base context, this falls through and returns the wrapper
        // kept from the earlier attach, since the flag can only be true once a wrapper exists.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper runs, so the check below compares against a wrapper
        // from a previous attach, not one just created.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyChannelCallback) generatedComponent()).onFragmentAttached((MyChannelFragment) this);
        }
    }
}
