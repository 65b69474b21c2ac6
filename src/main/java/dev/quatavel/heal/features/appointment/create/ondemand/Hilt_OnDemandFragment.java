/*
 * A base fragment that ties the fragment to a Hilt component. It wraps its context so that lookups
 * resolve through the fragment's component, creates that component lazily, and triggers injection
 * the first time the fragment attaches. Both onAttach overloads run the same sequence: first make
 * sure the wrapped context exists, then get the component and call onDone on it as an
 * ActionCompleteListener. The injected flag stops that call from repeating when both overloads run
 * or the fragment attaches again. View models get Hilt's default factory wrapped around the
 * factory from BaseFragment.
 */
package dev.quatavel.heal.features.appointment.create.ondemand;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import navigation.ondemand.ActionCompleteListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnDemandFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * This lock guards the creation of componentManager. The volatile field and the second null
     * check inside the lock make concurrent callers of generatedComponent share a single manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null, and unless the fix flag was read as
        // disabled, this returns null instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((ActionCompleteListener) generatedComponent()).onDone();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        // A fragment that is reattached to a different activity would still hold a wrapper around
        // the old context, so this check throws IllegalStateException in that case.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((ActionCompleteListener) generatedComponent()).onDone();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater the fragment hands out is cloned onto a wrapped context, so views
        // inflated from it resolve through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // The wrapper and the flag are computed once, from the same context. Later calls keep the
        // first wrapper even if super.getContext() changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
