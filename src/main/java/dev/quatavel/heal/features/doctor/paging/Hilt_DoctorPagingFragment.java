/*
 * Connects DoctorPagingFragment to Hilt's fragment component. The first attach creates a
 * fragment-bound context wrapper, lazily creates the FragmentComponentManager, and injects the
 * fragment into the component's DoctorPagingCallback_GeneratedInjector exactly once. Later
 * getContext() calls and inflaters use that wrapper, and ViewModel creation goes through Hilt's
 * default fragment factory.
 */
package dev.quatavel.heal.features.doctor.paging;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import injectpaging.DoctorPagingCallback_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DoctorPagingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and returned by getContext() for the rest of the
     * fragment's life.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * Volatile is needed by the double-checked creation in generatedComponent(). Without it, a thread could see a
     * partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Never reset, so a second onAttach, whether from the other overload or a reattach, skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((DoctorPagingCallback_GeneratedInjector) generatedComponent())
                    .injectDoctorPagingFragment((DoctorPagingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper is bound to the first activity and is never rebuilt, so attaching to
        // another activity fails this check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DoctorPagingCallback_GeneratedInjector) generatedComponent())
                    .injectDoctorPagingFragment((DoctorPagingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapper tied to this fragment gives inflated views the fragment's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Both onAttach overloads and any later caller share the single manager made above.
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and disableGetContextFix are set together, only on the first call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the inherited context is null and the fix has not been disabled.
        // Otherwise the stored wrapper is returned, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the inherited default factory, and the result becomes this fragment's
        // ViewModel factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
