/*
 * Wires Hilt into the pharmacy history tab fragment. Attaching builds a fragment-bound context
 * wrapper, lazily creates the FragmentComponentManager, and on the first attach casts the
 * component to Callback and calls onTriggered. The wrapper is reused by getContext and by the
 * layout inflater, and the default ViewModel factory is Hilt's fragment factory with the base one
 * as delegate. injectIfNeeded must run before the wrapper or the fix flag are read, which is why
 * each entry point calls it first.
 */
package dev.quatavel.heal.features.pharmacy.listing.tab.history;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import app.events.Callback;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PharmacyHistoryFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    /**
     * Holds the value FragmentGetContextFix reports for the base context; it is false until
     * injectIfNeeded runs.
     */
    public boolean disableGetContextFix;
    /**
     * volatile pairs with componentLock to make the lazy creation in generatedComponent publish
     * the manager safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until the first injectIfNeeded, which is the signal used to build it only once.
     */
    public ContextWrapper componentContext = null;
    /**
     * Guards the onTriggered call; it is never set back to false.
     */
    public boolean injected = false;

    /**
     * The inflater is cloned with a wrapper bound to this fragment, so inflated views see that
     * wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * A second null check inside the synchronized block stops two racing threads from each
     * building a manager.
     */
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

    /**
     * The wrapper and flag are fixed on the first call and unchanged by later ones.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Whichever overload runs first performs the call, and the injected flag turns the other into
     * a no-op.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((Callback) generatedComponent()).onTriggered();
        }
    }

    /**
     * Attaching to a different activity than the one behind an existing wrapper fails checkState
     * with IllegalStateException.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((Callback) generatedComponent()).onTriggered();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * With no base context and the flag false this returns null; with the flag true it returns the
     * wrapper from the earlier attach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
