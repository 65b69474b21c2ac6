package dev.quatavel.heal.features.findhospitalclinic.doctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import injecthospital.DoctorProfileCallback_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Base for HospitalDoctorProfileFragment. It builds its component lazily, keeps one context
 * wrapper, and injects at most once per instance.
 */
public abstract class Hilt_HospitalDoctorProfileFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /**
     * Volatile so a thread passing the unlocked check in g() sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();

        // Both attach overrides share this flag, so the second one does not inject again.
        if (!injected) {
            injected = true;
            DoctorProfileCallback_GeneratedInjector injector = (DoctorProfileCallback_GeneratedInjector) g();
            HospitalDoctorProfileFragment fragment = (HospitalDoctorProfileFragment) this;
            injector.injectHospitalDoctorProfileFragment();
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes for a first attach, or for a repeat attach to the same activity the wrapper
        // already wraps.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DoctorProfileCallback_GeneratedInjector injector = (DoctorProfileCallback_GeneratedInjector) g();
            HospitalDoctorProfileFragment fragment = (HospitalDoctorProfileFragment) this;
            injector.injectHospitalDoctorProfileFragment();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // The inflater is cloned with a context wrapping this fragment, which views inflated from
        // it then receive.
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
            // hasBaseContext is fixed when the wrapper is created. Later changes to the inherited
            // context do not update it.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            hasBaseContext = ac.a_2.a(super.t());
        }
    }

    @Override
    public final Context t() {
        // Returns null only when there is no inherited context and none was recorded. Otherwise it
        // returns the one wrapper.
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
