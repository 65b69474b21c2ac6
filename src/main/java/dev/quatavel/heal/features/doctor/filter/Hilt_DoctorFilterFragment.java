package dev.quatavel.heal.features.doctor.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;

import injectfilter.DoctorSelectionCallback_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

/**
 * Base for DoctorFilterFragment. It keeps one fragment-scoped context wrapper and a lazily built
 * component, and runs injection at most once per instance.
 */
public abstract class Hilt_DoctorFilterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /**
     * Volatile so the unlocked null check in g() sees a fully built manager that another thread
     * published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();

        // Both attach paths reach this block. The flag stops the injector from running a second
        // time.
        if (!injected) {
            injected = true;
            DoctorSelectionCallback_GeneratedInjector injector = (DoctorSelectionCallback_GeneratedInjector) g();
            DoctorFilterFragment fragment = (DoctorFilterFragment) this;
            injector.injectDoctorFilterFragment();
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only if the wrapper's base activity is the one given now. This
        // keeps the fragment from reusing a wrapper made for another activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DoctorSelectionCallback_GeneratedInjector injector = (DoctorSelectionCallback_GeneratedInjector) g();
            DoctorFilterFragment fragment = (DoctorFilterFragment) this;
            injector.injectDoctorFilterFragment();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment instead of
        // the bare activity.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // hasBaseContext is recorded once, together with the wrapper, and is never refreshed
            // afterwards.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            hasBaseContext = ac.a_2.a(super.t());
        }
    }

    @Override
    public final Context t() {
        // Returns null only if there is no inherited context and none existed when the wrapper was
        // made. Otherwise it always returns the same wrapper.
        if (super.t() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory j() {
        return cc.a_2.b(this, super.j());
    }
}
