/*
 * Base class for ChatListFragment that creates a Hilt FragmentComponentManager lazily and lets its
 * component inject the fragment once on attach. Either onAttach overload builds the context
 * wrapper, then casts the component to ChatListCallback and passes the concrete fragment to
 * onChatListAttached. getContext, the layout inflater and the default ViewModel factory are all
 * routed through Hilt's fragment helpers.
 */
package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chat2.ChatListCallback;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChatListFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile, so a thread that finds it non-null without taking componentLock also sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test keeps two racing threads from each creating one.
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
        // This is the only path that sets disableGetContextFix, so disableGetContextFix being true means the
        // wrapper is non-null.
        if (contextWrapper == null) {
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
        // In AndroidX, super.onAttach(Context) forwards to onAttach(Activity) when the host has an
        // activity, so both overloads can run in one attach; this flag limits the callback to the
        // first.
        if (!injected) {
            injected = true;
            ((ChatListCallback) generatedComponent()).onChatListAttached((ChatListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix active, there is no base context and no wrapper yet, so null
        // is returned rather than wrapping nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper so the check sees only a wrapper from an earlier
        // attach; a first attach passes, and a reattach to another activity throws
        // IllegalStateException.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChatListCallback) generatedComponent()).onChatListAttached((ChatListFragment) this);
        }
    }
}
