/*
 * Adds Hilt component handling to the profile-switching screen built on CoroutinesBaseFragment.
 * generatedComponent lazily builds a FragmentComponentManager behind a lock and returns its
 * component. Both onAttach overloads make sure the context wrapper exists. The first of them to
 * run casts the component to ConfirmCallback and calls onConfirm, and the injected flag stops
 * repeats. getContext and onGetLayoutInflater return contexts wrapped around the component. The
 * wrapper is built from super.getContext(), so it is meaningful only after attach.
 */
package dev.quatavel.heal.features.home.switchprofile;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import profileswitch.ConfirmCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SwitchingProfileFragment<VB extends ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Marked volatile so the unlocked first check in generatedComponent cannot see a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before onConfirm so a second onAttach on the same instance skips the call.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Stored alongside the wrapper because getContext consults it on every call once the
            // fragment detaches.
            parentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The existing wrapper must belong to the activity now attaching; a null wrapper on first
        // attach always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Relies on the generated component implementing ConfirmCallback; if it does not,
            // attach fails with ClassCastException.
            ConfirmCallback confirmCallback = (ConfirmCallback) generatedComponent();
            SwitchingProfileFragment fragment = (SwitchingProfileFragment) this;
            confirmCallback.onConfirm();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that exposes the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so concurrent first calls share one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ConfirmCallback confirmCallback = (ConfirmCallback) generatedComponent();
            SwitchingProfileFragment fragment = (SwitchingProfileFragment) this;
            confirmCallback.onConfirm();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless the flag recorded at wrapper creation says
        // otherwise.
        if (super.getContext() == null && !parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean parentContextFlag;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped so Hilt can create this fragment's default view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
