package dev.quatavel.heal.features.findhospitalclinic.doctor;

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

import injecthospital.FilterResettable_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

/**
 * Base for HospitalDoctorFilterFragment. It lazily creates one component and one context wrapper,
 * and injects at most once however often attach runs.
 */
public abstract class Hilt_HospitalDoctorFilterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /**
     * Read without the lock in g(), so it must be volatile for the double-checked creation to be
     * sound.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();

        // Shared guard with the other attach override, so injection happens once.
        if (!injected) {
            injected = true;
            FilterResettable_GeneratedInjector injector = (FilterResettable_GeneratedInjector) g();
            HospitalDoctorFilterFragment fragment = (HospitalDoctorFilterFragment) this;
            injector.injectHospitalDoctorFilterFragment();
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a repeat attach to a different activity. The wrapper keeps the first activity as
        // its base, so reusing it elsewhere would mismatch.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FilterResettable_GeneratedInjector injector = (FilterResettable_GeneratedInjector) g();
            HospitalDoctorFilterFragment fragment = (HospitalDoctorFilterFragment) this;
            injector.injectHospitalDoctorFilterFragment();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // The inflater is cloned around this fragment, so views inflated here resolve through the
        // fragment.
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
            // Created once. hasBaseContext captures whether an inherited context existed at that
            // moment.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            hasBaseContext = ac.a_2.a(super.t());
        }
    }

    @Override
    public final Context t() {
        // Null is returned only while there is no inherited context and none was recorded.
        // Otherwise the same wrapper is returned every time.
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
