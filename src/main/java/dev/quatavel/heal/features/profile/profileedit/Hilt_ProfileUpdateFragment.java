package dev.quatavel.heal.features.profile.profileedit;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import profileinject.ProfileUpdateFragmentInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileUpdateFragment<VB extends ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext;

    /**
     * Builds the wrapper once; later calls keep it, and isHiltContext is read from super.getContext() at
     * that same moment.
     */
    public final void initializeContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // A repeat attach passes only while the wrapper is still unset or FragmentComponentManager.findActivity of it is the same
        // activity; any other activity fails with the retained-fragment message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // Member injection runs only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((ProfileUpdateFragmentInjector) generatedComponent()).injectProfileUpdateFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Shares the injected flag with Q(Activity), so injection runs once whichever attach path
        // comes first.
        if (!this.injected) {
            this.injected = true;
            ((ProfileUpdateFragmentInjector) generatedComponent()).injectProfileUpdateFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists, and the second null check under the lock stops two threads from each
        // creating an FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a fresh wrapper around this inflater tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when super.getContext() is null and isHiltContext is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContextWrapper;
    }
}
