/*
 * Connects the medical-record search fragment to Hilt. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater in wrappers built
 * from this fragment, and routes the default ViewModel factory through Hilt. Both onAttach
 * overloads call initContextWrapper first, and the first one to run casts the generated component
 * to DateSheetDismissListener and calls onDateSheetDismissed. After that, the injected flag stops
 * any later attach from repeating that call.
 */
package dev.quatavel.heal.features.medicalrecord.search;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import medicalrecord.DateSheetDismissListener;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MedicalRecordSearchFragment<VB extends ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Being volatile, together with the null check repeated under componentManagerLock in
     * generatedComponent, means only one manager is created when threads race.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach to a different activity than the one the existing wrapper came from fails
        // this check with an IllegalStateException. A first attach, where contextWrapper is still
        // null, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only on the first attach
        if (!this.injected) {
            this.injected = true;
            DateSheetDismissListener generatedComponent = (DateSheetDismissListener) generatedComponent();
            MedicalRecordSearchFragment fragment = (MedicalRecordSearchFragment) this;
            generatedComponent.onDateSheetDismissed();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapper built from this fragment rather
        // than the plain inflater's context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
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

    /**
     * Builds the wrapper and reads the fix flag only once. Later calls keep both values as they
     * were set on the first call.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs only on the first attach
        if (!this.injected) {
            this.injected = true;
            DateSheetDismissListener generatedComponent = (DateSheetDismissListener) generatedComponent();
            MedicalRecordSearchFragment fragment = (MedicalRecordSearchFragment) this;
            generatedComponent.onDateSheetDismissed();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the base class's factory, which is passed in as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the fragment has no base context and the fix flag is off, null is returned.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
