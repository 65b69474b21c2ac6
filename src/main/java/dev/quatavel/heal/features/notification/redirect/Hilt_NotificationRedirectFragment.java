/*
 * Connects this fragment to Hilt dependency injection. On attach, inject() wraps the host context
 * in a Hilt context wrapper once. The component is then created lazily under a lock, and the
 * injector is called once, guarded by the injected flag. getContext and onGetLayoutInflater hand
 * out the wrapped context, and getDefaultViewModelProviderFactory routes view-model creation
 * through Hilt's factory. A concrete subclass must be NotificationRedirectFragment, because the
 * cast during attach requires it.
 */
package dev.quatavel.heal.features.notification.redirect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


import redirect.NotificationRedirectFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationRedirectFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the host context. It is created once in inject() and returned by getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read on the first inject. While it is false, getContext returns null once the underlying
     * context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run even when onAttach runs more than once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes. A later attach to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            NotificationRedirectFragment_GeneratedInjector injector = (NotificationRedirectFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless this object is a NotificationRedirectFragment.
            NotificationRedirectFragment fragment = (NotificationRedirectFragment) this;
            injector.injectNotificationRedirectFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated by this fragment see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The outer read avoids locking once the manager exists, and the
        // inner read stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Runs only while no wrapper exists, so the wrapper stays bound to the first context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Both attach overloads run the same steps, and the injected flag keeps injection to one
        // pass.
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            NotificationRedirectFragment_GeneratedInjector injector = (NotificationRedirectFragment_GeneratedInjector) generatedComponent();
            NotificationRedirectFragment fragment = (NotificationRedirectFragment) this;
            injector.injectNotificationRedirectFragment();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed along with the fragment to Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, after detach super.getContext() is null. If the flag is false, this returns
        // null. If the flag is true, it returns the wrapper kept from the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
