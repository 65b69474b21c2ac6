/*
 * Supplies a BaseFragment-based view-binding fragment with Hilt component access and context and
 * inflater wrapping. It also supplies a ViewModel factory that can inject. One
 * FragmentComponentManager is created lazily, and one ContextWrapper is built on first attach and
 * shared by getContext and both onAttach overloads. On the first attach the generated component is
 * cast to RetryListener and onRetry is called exactly once, guarded by the injected flag.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.innermedicalrecord;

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

import app.medicalrecord.observers.RetryListener;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InnerMedicalRecordFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so that the first, unsynchronized null check in generatedComponent never sees a
     * partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for creating the manager; it is final so all threads synchronize on one
     * instance.
     */
    public final Object componentLock = new Object();

    /**
     * Read from FragmentGetContextFix when the wrapper is built. If true, getContext returns the
     * wrapper even when the fragment's own context is null.
     */
    public boolean disableGetContext;
    public ContextWrapper contextWrapper;
    /**
     * Flips to true before onRetry runs, so a second attach, through either overload, does not
     * call it again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Component manager is created lazily with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and unless the fix is disabled this returns null
        // instead of the cached wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // May build the wrapper lazily if getContext is called first, which also sets
        // disableGetContext.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper over the original inflater's context, so views
        // inflated here get a context built from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Idempotent: once contextWrapper is set, later calls do nothing. Both the wrapper and the
     * flag come from super.getContext(), which is set by the time onAttach calls this.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so that the base context exists when the wrapper is
        // created.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The component from generatedComponent() must implement RetryListener, or this cast throws
            // ClassCastException.
            injected = true;
            ((RetryListener) generatedComponent()).onRetry();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper runs, so that only a wrapper from a previous attach
        // is compared with the new activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        // With no earlier wrapper the check passes. A wrapper whose activity differs from the new
        // one fails the check before any re-wrapping happens.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RetryListener) generatedComponent()).onRetry();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory built over the base factory, so default ViewModel
        // lookups can use injection while falling back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
