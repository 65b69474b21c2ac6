package dev.quatavel.heal.features.findhospitalclinic.hospital.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.Retryable;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Base for TabHospitalFragment that supplies a fragment-bound context wrapper and runs a one-time
 * setup on attach. Only a TabHospitalFragment may extend it, or the casts in onAttach fail.
 */
public abstract class Hilt_TabHospitalFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements ec.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // The check holds on the first attach, while contextWrapper is still null. Afterwards
        // f_2.b(wrapper) must be this same activity.
        Preconditions.checkState(wrapper == null || f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // One-time setup through the component, on the first attach only
        if (!injected) {
            // The flag is set before the call, so a second attach, or both onAttach overloads
            // running for one attach, skips onRetry.
            injected = true;
            Retryable retryable = (Retryable) g();
            // This cast throws ClassCastException unless the concrete class is
            // TabHospitalFragment.
            TabHospitalFragment fragment = (TabHospitalFragment) this;
            retryable.onRetry();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a context that wraps the inflater together with
        // this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // Double-checked locking: the volatile field makes the finished f_2 visible to other
        // threads, and the lock ensures at most one is created per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }


    public final void ensureContextWrapper() {
        // Built once. Later calls keep the first wrapper and flag, even if super.getContext() has
        // changed since.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            disableGetContext = ac.a_2.a(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Retryable retryable = (Retryable) g();
            TabHospitalFragment fragment = (TabHospitalFragment) this;
            retryable.onRetry();
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null only when detached and disableGetContext is false. Otherwise the wrapper is
        // returned, and it is built here if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
