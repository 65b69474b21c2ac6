/*
 * Hilt base for a dialog fragment built on BaseDialogFragment. It wraps the fragment's context in
 * a Hilt context wrapper, builds a FragmentComponentManager on first use, and supplies Hilt's
 * view-model factory. initContextWrapper creates the wrapper once and is reached from getContext
 * and from both onAttach overloads. On the first attach only, guarded by the injected flag, the
 * component is cast to AdsCloseCallback and its onAdsClosed method is called.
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

import dev.quatavel.heal.appbase.core.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ads.splash.AdsCloseCallback;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AdsSplashScreenDialogFragment<VB extends androidx.viewbinding.ViewBinding>
        extends BaseDialogFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Declared volatile so that a manager written under componentLock is seen by threads that read
     * the field without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null when the base context is gone, unless isContextFromActivity was set
        // earlier; in that case the cached wrapper is still returned after detach.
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
            // Read once, at the same moment the wrapper is built, so later changes to the flag do
            // not affect this instance.
            isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach there is no wrapper yet, so the check passes. On any later attach
        // the wrapper must resolve to the same activity, otherwise an IllegalStateException is
        // thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Both onAttach overloads can run for one attach, and the flag keeps the callback to a
        // single call per instance.
        if (!injected) {
            injected = true;
            ((AdsCloseCallback) generatedComponent()).onAdsClosed();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdsCloseCallback) generatedComponent()).onAdsClosed();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt-wrapped context tied to this fragment,
        // not the plain activity context.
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
        // Wraps the base class's factory so that Hilt view models can be created, while the base
        // factory stays the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
