/*
 * Base class for SubscriptionHistoryFragment on CoroutinesBaseFragment that builds a Hilt
 * FragmentComponentManager on demand and fires a single hook when first attached. Each onAttach
 * overload creates the context wrapper, then, if not yet injected, flips the flag, casts the
 * component to DismissListener and calls onDismiss. getContext returns the wrapper, and inflation
 * and the default ViewModel factory pass through Hilt's fragment helpers.
 */
package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.nav.subscription.DismissListener;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionHistoryFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    /**
     * Used only while creating componentManager; generatedComponent skips it once the manager
     * exists.
     */
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean injected = false;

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
        if (contextWrapper == null) {
            // It is built only while null. disableGetContextFix is set in the same step, so a true value
            // implies a wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories.getFragmentFactory wraps the base factory, and the result is
        // what this fragment uses for ViewModels requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Requires the component to implement DismissListener; otherwise this throws
            // ClassCastException.
            DismissListener listener = (DismissListener) generatedComponent();
            // cast only checks that this is the concrete fragment
            SubscriptionHistoryFragment fragment = (SubscriptionHistoryFragment) this;
            listener.onDismiss();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // With disableGetContextFix true, a detached fragment still gets back its earlier
            // wrapper here instead of null.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Compares the activity found from the wrapper of an earlier attach, captured just above,
        // with the one now attaching; a mismatch throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // This runs after the wrapper exists, so getContext already returns a wrapper when
        // onDismiss is called.
        if (!injected) {
            injected = true;
            DismissListener listener = (DismissListener) generatedComponent();
            SubscriptionHistoryFragment fragment = (SubscriptionHistoryFragment) this;
            listener.onDismiss();
        }
    }
}
