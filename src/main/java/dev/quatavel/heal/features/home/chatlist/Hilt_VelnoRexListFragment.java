/*
 * Base class for VelnoRexListFragment that creates a Hilt FragmentComponentManager on first use
 * and, once per instance, hands the fragment to onFragmentReady on the component cast to
 * VelnoRexListCallback. Both onAttach overloads build the context wrapper before that call, and
 * the injected flag keeps it from repeating. getContext, layout inflation and the default
 * ViewModel factory are routed through Hilt's fragment helpers.
 */
package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.VelnoRexListCallback;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * The casts in R and Q assume the concrete class is VelnoRexListFragment.
 */
public abstract class Hilt_VelnoRexListFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Starts false and is flipped before onFragmentReady runs; it is never reset here, so
     * injection runs once per instance.
     */
    public boolean injected = false;

    /**
     * Read by getContext to decide whether a missing base context yields null or the stored
     * wrapper.
     */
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

    public final void ensureContextWrapper() {
        // Built once. disableGetContextFix is set only here, so when it is true a wrapper already
        // exists.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper made here is built around the inflater on every call and is not stored in
        // contextWrapper.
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
        if (!injected) {
            injected = true;
            ((VelnoRexListCallback) generatedComponent()).onFragmentReady((VelnoRexListFragment) this);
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
        ContextWrapper contextWrapper =
                this.contextWrapper;
        // A previous attach to a different activity makes this throw IllegalStateException; on a
        // first attach the captured wrapper is null, so it passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VelnoRexListCallback) generatedComponent()).onFragmentReady((VelnoRexListFragment) this);
        }
    }
}
