/*
 * Connects a BaseFragment2 subclass to Hilt: attaching wraps the host context, lazily creates a
 * FragmentComponentManager and asks the TorlaVanEntryPoint component to inject once. getContext
 * and initializeContextWrapper share one stored wrapper, while onGetLayoutInflater builds a new
 * wrapper for each inflater it receives. The injected flag and the null-until-set wrapper are the
 * shared state that keep injection and context wrapping to a single time per instance, whichever
 * attach overload or getContext call comes first.
 */
package dev.quatavel.heal.features.signup.pre;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment2;

import torlavan.TorlaVanEntryPoint;

import dagger.hilt.internal.Preconditions;

/**
 * Wraps the context, injects once on attach and supplies the view-model factory; this must be a
 * TorlaVanFragment or the cast on attach throws.
 */
public abstract class Hilt_TorlaVanFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment2<VB> implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, then kept; onAttach(Activity) uses it to
     * find the activity the fragment was first attached to.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper from the same base context and never recomputed afterwards.
     */
    public boolean disableGetContextFix;
    /**
     * Flips to true before the injection call, so a later attach through either overload skips
     * injecting.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile together with componentLock lets generatedComponent create exactly one manager even
     * when called from several threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a later attach to a different
        // activity than the wrapper resolves to fails the check and throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TorlaVanEntryPoint entryPoint = (TorlaVanEntryPoint) generatedComponent();
            // The cast only verifies the concrete fragment type.
            TorlaVanFragment fragment = (TorlaVanFragment) this;
            entryPoint.injectTorlaVanFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views against a new wrapper built on this fragment, made on every
        // call rather than reusing contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked fast path: once the manager exists, no caller takes the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Runs once: a later call keeps the first wrapper and flag even if the base context has
        // changed since.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload this one compares no activities and is not final, so a
        // subclass override that skips super also skips this injection path.
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TorlaVanEntryPoint entryPoint = (TorlaVanEntryPoint) generatedComponent();
            TorlaVanFragment fragment = (TorlaVanFragment) this;
            entryPoint.injectTorlaVanFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's factory as its delegate instead of being
        // returned directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without the fix being disabled, a detached fragment reports no context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached while attached, or while detached with the fix disabled; either way the stored
        // wrapper is returned, built first if getContext runs before attach.
        initializeContextWrapper();
        return this.contextWrapper;
    }
}
