/*
 * Hilt base for the pharmacy delivery fragment. It creates the fragment's component lazily and
 * wraps the host context, so that getContext, layout inflation and view-model creation all go
 * through Hilt. Both attach callbacks first run inject(), which builds the wrapper once. They then
 * request the component a single time per instance, guarded by the injected flag. getContext hands
 * out the wrapper rather than the raw host context.
 */
package dev.quatavel.heal.features.pharmacy.delivery;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import pharmacy.delivery.PharmacyDeliveryListener;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PharmacyDeliveryFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_PharmacyDeliveryFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On this overload, a wrapper from an earlier attach must resolve to the same activity; a
        // different activity makes checkState throw IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag makes the component call happen only on the first attach, whichever overload
        // runs first.
        if (!this.injected) {
            this.injected = true;
            ((PharmacyDeliveryListener) generatedComponent()).onDeliverySelected();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check stops two threads that both saw null from creating two managers.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Runs only while no wrapper exists, so later calls keep the first context and the first
        // flag value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyDeliveryListener) generatedComponent()).onDeliverySelected();
        }
    }

    @Override
    public final Context getContext() {
        // Until inject() sets the flag it is false, so a fragment with no host context returns
        // null here instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
