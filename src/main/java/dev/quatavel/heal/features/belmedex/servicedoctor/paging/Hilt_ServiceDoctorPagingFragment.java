package dev.quatavel.heal.features.belmedex.servicedoctor.paging;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navargs.DoctorSelectionListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Base fragment for ServiceDoctorPagingFragment. It wraps context and inflater and injects once on
 * first attach.
 */
public abstract class Hilt_ServiceDoctorPagingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.X = true;
        ViewComponentManager$FragmentContextWrapper componentContext = this.componentContext;
        // Passes only on the first attach or when attaching again to the activity already wrapped.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Guards against injecting twice, since both onAttach overloads may run.
        if (!this.injected) {
            this.injected = true;
            ((DoctorSelectionListener) g()).onDoctorSelected((ServiceDoctorPagingFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // The clone carries the wrapped context into inflated views.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // Checked again under the lock so only one manager is ever created. The field is volatile
        // for the unlocked read.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public final void ensureComponentContext() {
        // Created once, and disableGetContextFix is fixed at the same moment.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ac.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DoctorSelectionListener) g()).onDoctorSelected((ServiceDoctorPagingFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null once the base context is gone, unless disableGetContextFix was set, which keeps
        // returning the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
