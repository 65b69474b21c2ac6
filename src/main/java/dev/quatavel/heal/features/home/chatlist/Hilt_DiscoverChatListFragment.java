/*
 * Base class for DiscoverChatListFragment that holds one lazily built Hilt
 * FragmentComponentManager and has its component inject the fragment on the first attach. Both
 * onAttach overloads build the context wrapper first, then call onFragmentAttached on the
 * component cast to DiscoverChatListCallback. getContext returns that wrapper, the inflater is
 * cloned into a fragment-bound context, and the default ViewModel factory comes from
 * DefaultViewModelFactories.
 */
package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.DiscoverChatListCallback;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DiscoverChatListFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContextFix;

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

    /**
     * Nothing in this class clears the wrapper, so both values are computed at most once per
     * instance, from the base context at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on each call, so views inflated through it
        // see a context bound to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to DefaultViewModelFactories.getFragmentFactory, and its
        // result is the factory used when a ViewModel is requested from this fragment without an
        // explicit one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before onFragmentAttached runs, so injection happens at most once even when both
            // onAttach overloads fire during one attach.
            injected = true;
            ((DiscoverChatListCallback) generatedComponent()).onFragmentAttached((DiscoverChatListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // If disableGetContextFix is false and there is no base context, there is nothing to wrap, so
        // this returns null.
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
        // Throws IllegalStateException when the wrapper from an earlier attach resolves to a
        // different activity than the one now attaching; on a first attach the wrapper is null and
        // the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DiscoverChatListCallback) generatedComponent()).onFragmentAttached((DiscoverChatListFragment) this);
        }
    }
}
