/*
 * Base class for SubscriptionFragment on CoroutinesBaseFragment that lazily creates a Hilt
 * FragmentComponentManager and runs one hook on attach. Either onAttach overload first builds the
 * context wrapper, then, while injected is false, sets the flag, casts the component to
 * ReloadListener and calls its onReload. getContext returns that wrapper, the layout inflater is
 * cloned into a fragment-bound wrapper, and the default ViewModel factory comes from
 * DefaultViewModelFactories.
 */
package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.nav.subscription.ReloadListener;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists; the second null test inside the lock keeps
        // a racing thread from replacing it.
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
            // disableGetContextFix is assigned only here, together with the wrapper.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before onReload, so even if super.onAttach(Context) already went through
        // onAttach(Activity), the listener runs once.
        if (!injected) {
            injected = true;
            // The component itself must implement ReloadListener, or this cast throws
            // ClassCastException.
            ReloadListener listener = (ReloadListener) generatedComponent();
            // cast only checks that this is the concrete fragment
            SubscriptionFragment fragment = (SubscriptionFragment) this;
            listener.onReload();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix is active; otherwise a
        // wrapper is built if missing and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Uses the wrapper captured before ensureContextWrapper, so only a prior attach to a
        // different activity trips this; a first attach has null and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReloadListener listener = (ReloadListener) generatedComponent();
            SubscriptionFragment fragment = (SubscriptionFragment) this;
            listener.onReload();
        }
    }
}
