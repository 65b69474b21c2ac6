/*
 * Supplies the injection plumbing for a fragment base class. On the first attach it builds a
 * context wrapper, rejects a re-attach to a different activity, then takes the component from a
 * lazily created FragmentComponentManager, casts it to Refreshable and calls onRefresh once.
 * getContext and onGetLayoutInflater hand out wrappers built around this fragment, and the
 * ViewModel factory is built from this fragment plus the inherited factory.
 */
package dev.quatavel.heal.features.appointment.listing.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.tabs.Refreshable;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CancelledAppointmentFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Set once together with the wrapper; when true, getContext returns the old wrapper even after
     * the fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads check and set this, so onRefresh runs at most once per instance even
     * if both overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet; a later attach must come from the
        // same activity object the wrapper holds, otherwise checkState fails with this message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before generatedComponent(), so if generatedComponent() or the cast throws, a later attach does not retry.
            this.injected = true;
            // The object from generatedComponent() must implement Refreshable or this cast throws.
            Refreshable refreshable = (Refreshable) generatedComponent();
            // Checked cast of this fragment to its concrete type before injecting.
            CancelledAppointmentFragment fragment = (CancelledAppointmentFragment) this;
            refreshable.onRefresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context with this fragment in a new wrapper, so views
        // inflated by the clone get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Skips locking once built; the repeat check inside the lock prevents two threads that
        // both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Via getContext this runs only when super.getContext() is non-null, since
            // disableGetContextFix is false before the wrapper exists; via onAttach it runs after
            // super.onAttach.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Must run before initContextWrapper, which reads super.getContext().
        super.onAttach(context);
        initContextWrapper();
        // Follows the same one-time path as onAttach(Activity); whichever overload runs first
        // makes the single onRefresh call.
        if (!this.injected) {
            this.injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            // Checked cast of this fragment to its concrete type before injecting.
            CancelledAppointmentFragment fragment = (CancelledAppointmentFragment) this;
            refreshable.onRefresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null: with the flag false the result is null like a
        // plain fragment; with it true, the earlier wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
