/*
 * Hilt base class for the doctor paging fragment. It supplies a component that is created on first
 * use, a context and inflater wrapped around that component, and a ViewModel factory from Hilt. It
 * performs injection once, on the first attach, by passing this fragment, cast to
 * ServiceDoctorPagingFragment, to the component's onDoctorSelected method.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navargs.DoctorSelectionListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServiceDoctorPagingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Read without the lock first; only when it is null is the lock taken and null checked again,
     * so concurrent callers share one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting and never cleared, so a second onAttach does not inject again. This
     * includes the nested call that the base onAttach(Context) makes into onAttach(Activity).
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null componentContext means this is the first attach; otherwise the stored wrapper
        // must belong to the same activity, or this throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DoctorSelectionListener) generatedComponent()).onDoctorSelected((ServiceDoctorPagingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext copies the inflater but points the copy at a component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read once, from the same base context, at the moment the wrapper is
            // created.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DoctorSelectionListener) generatedComponent()).onDoctorSelected((ServiceDoctorPagingFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the base factory, which it receives as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached with the fix on, this returns null like a plain fragment; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
