/*
 * Provides the dependency-injection plumbing for the payment-method fragment. It keeps a component
 * manager created once per fragment, a context wrapper bound to that fragment, and a one-time
 * refresh() call on the generated component when the fragment first attaches. Both onAttach
 * overloads share the injected flag, so whichever runs first does the work and the other skips it.
 * getContext() and onGetLayoutInflater() hand out the wrapper rather than the raw host context,
 * and view models are built through Hilt's default fragment factory.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import appointment.payment.Refreshable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the payment-method screen. It builds the fragment component lazily in generatedComponent() and
 * wraps the fragment's context so inflation and getContext() go through that wrapper.
 */
public abstract class Hilt_AppointmentPaymentMethodFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Built on first attach or on the first getContext() call, then reused. The check in onAttach
     * rejects a later attach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from the host context when the wrapper is built. getContext() returns null only when the
     * host context is null and this flag is false.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Makes the refresh call run once per instance, even when both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The generated component must implement Refreshable. Any other component type throws
            // ClassCastException on first attach.
            Refreshable refreshable = ((Refreshable) generatedComponent());
            AppointmentPaymentMethodFragment fragment = ((AppointmentPaymentMethodFragment) this);
            refreshable.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but resolves through the fragment's wrapper, so
        // views inflated here see the injected context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second, inside the lock,
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = ((Refreshable) generatedComponent());
            AppointmentPaymentMethodFragment fragment = ((AppointmentPaymentMethodFragment) this);
            refreshable.refresh();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

}
