/*
 * Adds Hilt component handling to the profile-switch bottom sheet, a BaseSheetDialogFragment. A
 * FragmentComponentManager is created once through double-checked locking in generatedComponent.
 * That component also backs the context wrapper returned by getContext and used by
 * onGetLayoutInflater. On the first onAttach, whichever overload runs, the component is cast to
 * DismissCallback and its onDismiss is called, with the injected flag preventing a second call.
 * The wrapper is created lazily by initContextWrapper from super.getContext(), which needs the
 * fragment attached.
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

import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import profileswitch.DismissCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SwitchProfileBottomSheetFragment<VB extends ViewBinding> extends BaseSheetDialogFragment<VB> implements GeneratedComponentManager {
    /**
     * volatile is required for the null check outside the lock to see a manager built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards the onDismiss call so it runs once even though the framework can invoke both onAttach
     * overloads.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    /**
     * Idempotent: after the first call the existing wrapper and flag are kept, so later attaches
     * do not rebuild them.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            parentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on first attach because no wrapper exists yet; a reattach to a different activity
        // fails this check and throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast assumes the generated component implements DismissCallback; otherwise a
            // ClassCastException is thrown during attach.
            DismissCallback dismissCallback = (DismissCallback) generatedComponent();
            SwitchProfileBottomSheetFragment fragment = (SwitchProfileBottomSheetFragment) this;
            dismissCallback.onDismiss();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater used for the sheet's views is cloned onto a component-aware wrapper rather
        // than the raw host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops a racing thread from replacing a
                // manager already created.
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
            DismissCallback dismissCallback = (DismissCallback) generatedComponent();
            SwitchProfileBottomSheetFragment fragment = (SwitchProfileBottomSheetFragment) this;
            dismissCallback.onDismiss();
        }
    }

    @Override
    public final Context getContext() {
        // A null base context with the flag false means detached, so null is returned rather than
        // the old wrapper.
        if (super.getContext() == null && !parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean parentContextFlag;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view models for this sheet are created through Hilt's fragment factory wrapped
        // around the base one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
