/*
 * Hilt base for a BaseFragment subclass that wraps the fragment context, lazily builds a
 * FragmentComponentManager and installs Hilt's view-model factory. getContext and both onAttach
 * overloads go through initContextWrapper, which creates the wrapper only while it is still null.
 * The injected flag lets the first attach, and no later one, cast the component to
 * AdsReadyCallback and call onFragmentReady.
 */
package dev.quatavel.heal.features.advertisement;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ads.splash.AdsReadyCallback;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AdsWebviewFragment<VB extends androidx.viewbinding.ViewBinding>
        extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Marked volatile for the double-checked creation in generatedComponent, so that a fully
     * assigned manager is visible without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Null only while there is no base context and isContextFromActivity is false. Otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !isContextFromActivity) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            // The flag records, per instance, whether getContext should keep handing out the
            // wrapper once the fragment has lost its base context.
            isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Ensures a fragment instance is never attached to two different activities. A null
        // wrapper means this is the first attach.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdsReadyCallback) generatedComponent()).onFragmentReady();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The same one-time callback as in the Activity overload; whichever overload runs first
        // makes the call.
        if (!injected) {
            injected = true;
            ((AdsReadyCallback) generatedComponent()).onFragmentReady();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layouts inflated for this fragment receive a context that knows the fragment's Hilt
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    // Component manager is created lazily with double-checked locking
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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from BaseFragment is handed to Hilt as the delegate for view models
        // Hilt does not create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
