/*
 * Wires Hilt injection into the specialist chat fragment. It wraps the fragment's base context so
 * Hilt can resolve dependencies from it, injects the concrete ChatWithSpecialistFragment once on
 * first attach, and builds the fragment component lazily behind a lock. It also routes view-model
 * creation through Hilt's factory and gives layout inflation a wrapped context. The wrapper and
 * the injected flag persist across attaches, and a state check rejects reattaching to a different
 * activity.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mellaza.FragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChatWithSpecialistFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Wraps the base context; it is created once and then returned by every later getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read when the wrapper is first built; it decides whether getContext may still return the
     * wrapper after the fragment detaches.
     */
    public boolean contextFixDisabled;

    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection, since both onAttach overloads contain the injection step.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call builds anything; later calls keep the first wrapper even if the base
        // context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory are created by Hilt's fragment factory,
        // with the base factory supplied to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // If a wrapper already exists and its activity differs from the one now attaching,
        // checkState throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectChatWithSpecialistFragment((ChatWithSpecialistFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectChatWithSpecialistFragment((ChatWithSpecialistFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this fragment's layouts get a context that wraps the inflater and
        // this fragment, so Hilt can inject into them.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips synchronisation once the manager exists,
        // and the locked retest stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null, this returns null unless the fix flag is disabled; in
        // that case it falls through and returns the wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
