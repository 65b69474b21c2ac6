/*
 * Attaches SettingFragment to a Dagger Hilt fragment component. It builds a fragment-bound context
 * wrapper once, on first attach or first getContext. Whichever onAttach overload runs first
 * fetches the component, casts it to SettingsListener and calls onSettingsChanged. The injected
 * flag blocks any repeat. The component manager is created lazily under a lock, layout inflation
 * uses a context tied to this fragment, and the ViewModel factory is wrapped by Hilt's default
 * factories.
 */
package dev.quatavel.heal.features.setting;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;


import ui.setting.SettingsListener;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SettingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Stays null until ensureContextWrapper first runs; onAttach(Activity) uses it to detect an
     * attach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Fixed together with the wrapper and consulted by getContext when no base context exists.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the listener call, so at most one call happens per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, when super.getContext() is no longer null, so the wrapper
        // wraps the real host context.
        ensureContextWrapper();
        // Q shares injected, so the listener is notified once, by whichever of R and Q runs
        // first.
        if (!this.injected) {
            this.injected = true;
            SettingsListener listener = (SettingsListener) generatedComponent();
            // Fails fast if this instance is not a SettingFragment
            SettingFragment fragment = (SettingFragment) this;
            listener.onSettingsChanged();
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper and disableGetContextFix are set on the first call only and kept after that.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, with no wrapper yet, or when the stored wrapper's activity
        // is the same one; a different activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsListener listener = (SettingsListener) generatedComponent();
            // Fails fast if this instance is not a SettingFragment
            SettingFragment fragment = (SettingFragment) this;
            listener.onSettingsChanged();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone makes every view inflated for this fragment see a context wrapper bound to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller that finds the manager null under the lock
        // creates it, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the single manager for the component object.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null result means no base context and disableGetContextFix false. Any other case returns the
        // single wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Only reached with a base context or with the fix disabled, and it hands back the same
        // wrapper each time.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
