/*
 * Gives its fragment subclass a Hilt-wrapped context, a lazily built FragmentComponentManager and
 * Hilt's default view-model factory. The wrapper is built once by initContextWrapper, which
 * getContext and each onAttach overload call. The first attach, and only that one, casts the
 * component to SplashFinishCallback and calls onSplashFinished.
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

import app.ads.splash.SplashFinishCallback;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for {@link AdsSplashScreenFragment}.
 */
public abstract class Hilt_AdsSplashScreenFragment<VB extends androidx.viewbinding.ViewBinding>
        extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread assigned under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isContextFromActivity) {
            // Before attach, super.getContext() is null and this returns null. After detach it
            // still returns the old wrapper if isContextFromActivity was set while the wrapper was
            // built.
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
            // Computed from the same base context the wrapper wraps, and only on the call that
            // creates the wrapper.
            isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity fails here: its existing wrapper points
        // at the old activity, so checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Guards against a second callback when both the Activity and Context overloads of
        // onAttach run for the same attach.
        if (!injected) {
            injected = true;
            ((SplashFinishCallback) generatedComponent()).onSplashFinished();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashFinishCallback) generatedComponent()).onSplashFinished();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper around it lets views in this fragment's layout
        // resolve the fragment's Hilt component.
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
        // Hilt's fragment factory takes precedence, and the factory from BaseFragment is passed in
        // as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
