package dev.quatavel.heal.features.appointment.listing.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.flags.FragmentContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.viewmodel.HiltViewModelFactories;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.Supplier;

import app.tabs.DismissListener;

import dagger.hilt.internal.Preconditions;

/**
 * Base for UpcomingAppointmentFragment only; the casts in Q and R throw ClassCastException for any
 * other subclass.
 */
public abstract class Hilt_UpcomingAppointmentFragment<VB extends ViewBinding> extends BaseFragment<VB> implements Supplier {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean needsContextWrapper;
    /**
     * Volatile so the double-checked creation in get() hands other threads a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Q and R both try to inject; the injected flag limits that to one run per instance.
     */
    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet or the existing one belongs to this same
        // activity.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || f_2.b(viewComponentManager$FragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            // Set before get(), so if get() or the cast throws, a later attach does not retry.
            this.injected = true;
            // The object from get() must implement DismissListener or this cast throws.
            DismissListener dismissListener = (DismissListener) get();
            // Checked cast of this fragment to its concrete type before injecting.
            UpcomingAppointmentFragment fragment = (UpcomingAppointmentFragment) this;
            dismissListener.onDismiss();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // A new wrapper on each call, so inflated views see a context bound to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.t();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Fixed when the wrapper is first built; never recomputed afterwards.
            this.needsContextWrapper = FragmentContextFix.isFragmentContextFixEnabled(super.t());
        }
    }

    @Override
    public final void R(Context context) {
        // Must run before initContextWrapper, which reads super.t().
        super.R(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DismissListener dismissListener = (DismissListener) get();
            // Checked cast of this fragment to its concrete type before injecting.
            UpcomingAppointmentFragment fragment = (UpcomingAppointmentFragment) this;
            dismissListener.onDismiss();
        }
    }

    @Override
    public final i0_2.b_2 j() {
        return HiltViewModelFactories.create(this, super.j());
    }

    @Override
    public final Context t() {
        // Null only when the base context is null and the flag is false. Otherwise the wrapper is
        // returned, and it is built here if it is missing.
        if (super.t() == null && !this.needsContextWrapper) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
