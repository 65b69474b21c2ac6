package dev.quatavel.heal.features.findhospitalclinic.doctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import injecthospital.DoctorFragmentCallback_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Base for HospitalDoctorFragment. Each instance gets one context wrapper, one lazily built
 * component and a single injection.
 */
public abstract class Hilt_HospitalDoctorFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /**
     * Volatile because g() tests it outside the lock before creating it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();

        // Either attach override may arrive here first. The flag keeps injection to one run.
        if (!injected) {
            injected = true;
            ((DoctorFragmentCallback_GeneratedInjector) g())
                    .injectHospitalDoctorFragment((HospitalDoctorFragment) this);
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come from the same activity the existing wrapper was built on.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DoctorFragmentCallback_GeneratedInjector) g())
                    .injectHospitalDoctorFragment((HospitalDoctorFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Views inflated from this clone see the fragment-wrapping context.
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
            // The wrapper and hasBaseContext are only set when no wrapper exists yet.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            hasBaseContext = ac.a_2.a(super.t());
        }
    }

    @Override
    public final Context t() {
        // Null means no context has been available yet. Once the wrapper exists, it is always what
        // is returned.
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
