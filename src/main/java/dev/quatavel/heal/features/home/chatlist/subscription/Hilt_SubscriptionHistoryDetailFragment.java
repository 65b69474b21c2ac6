/*
 * Base class for SubscriptionHistoryDetailFragment on CoroutinesBaseFragment that owns one lazily
 * created Hilt FragmentComponentManager. On the first attach through either overload it builds the
 * context wrapper, marks itself injected, casts the component to RefreshListener and calls
 * onRefresh with no arguments. getContext hands out the stored wrapper, while inflation and the
 * default ViewModel factory go through Hilt's fragment helpers.
 */
package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.nav.subscription.RefreshListener;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionHistoryDetailFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it; componentManager is volatile, so the
        // unlocked read sees a complete object.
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
            // The wrapper is made once. disableGetContextFix is only set alongside it, so disableGetContextFix
            // never becomes true on its own.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper here is made around the inflater on every call and is not stored in
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped by DefaultViewModelFactories.getFragmentFactory, and the
        // result serves ViewModel requests made without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException unless the component implements
            // RefreshListener.
            RefreshListener listener = (RefreshListener) generatedComponent();
            // cast only checks that this is the concrete fragment
            SubscriptionHistoryDetailFragment fragment = (SubscriptionHistoryDetailFragment) this;
            listener.onRefresh();
        }
    }

    @Override
    public final Context getContext() {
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
        // Compares the activity found from a wrapper built on an earlier attach with the activity
        // now attaching; a mismatch throws IllegalStateException, while a first attach sees null
        // and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // This is the injection guard for both overloads; it is never cleared here, so onRefresh
        // runs once per instance.
        if (!injected) {
            injected = true;
            RefreshListener listener = (RefreshListener) generatedComponent();
            SubscriptionHistoryDetailFragment fragment = (SubscriptionHistoryDetailFragment) this;
            listener.onRefresh();
        }
    }
}
