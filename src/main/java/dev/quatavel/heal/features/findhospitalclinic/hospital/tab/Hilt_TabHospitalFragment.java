/*
 * Base class for TabHospitalFragment, built like the clinic tab's base but calling onRetry once
 * instead of onRefresh. The FragmentComponentManager is created lazily and at most once, through
 * double-checked locking. A single cached ContextWrapper serves getContext and the layout
 * inflater. The first attach through either onAttach overload casts the component to Retryable and
 * calls onRetry, guarded by the injected flag. Default ViewModel factories are routed through
 * DefaultViewModelFactories.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.Retryable;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TabHospitalFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext call, after which ensureContextWrapper builds it
     * once from the base context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read together with building the wrapper. When it is true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so onRetry runs once per instance regardless of how many
     * attaches happen.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check holds on the first attach, while contextWrapper is still null. Afterwards
        // FragmentComponentManager.findActivity(wrapper) must be this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // One-time setup through the component, on the first attach only
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements Retryable.
            Retryable retryable = (Retryable) generatedComponent();
            // Throws ClassCastException unless the concrete class is TabHospitalFragment, so only
            // that class can extend this one.
            TabHospitalFragment fragment = (TabHospitalFragment) this;
            retryable.onRetry();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from the returned inflater get the fragment's component wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the finished FragmentComponentManager visible to other
        // threads, and the lock ensures at most one is created per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    /**
     * Uses super.getContext() to avoid recursing through the getContext override, which itself
     * calls this method.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Retryable retryable = (Retryable) generatedComponent();
            TabHospitalFragment fragment = (TabHospitalFragment) this;
            retryable.onRetry();
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the one inherited from BaseFragment, so the default factory
        // resolves ViewModels from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // For example, after detach super.getContext() is null. If disableGetContext is false this
        // returns null; if it is true, the wrapper already built is returned unchanged.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
