/*
 * Hilt base for the profile fragment: it gives the fragment a component-backed context, injects it
 * once on attach and routes view model creation and layout inflation through that component. On
 * attach, inject first builds the context wrapper and reads the get-context fix flag; only then is
 * the component fetched, created on first use under a lock, and asked to inject. The injected flag
 * keeps injection to one run even when both onAttach overloads are called. getContext and
 * onGetLayoutInflater hand out the wrapped context rather than the plain one.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import injection.FragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FamilyMemberProfileFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Guards injection so a second onAttach call on the same instance does not inject again.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Fragment's flag that the base onAttach was reached
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapper is created once and kept, so reattaching to a different activity would leave
        // it pointing at the old one; checkState fails with IllegalStateException in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            FamilyMemberProfileFragment familyMemberProfileFragment = (FamilyMemberProfileFragment) this;
            injector.injectFamilyMemberProfileFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper means views inflated for this fragment receive the
        // component-backed context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.function.Supplier
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Only the first call builds the wrapper and reads the fix flag; later calls leave both
        // unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            FamilyMemberProfileFragment familyMemberProfileFragment = (FamilyMemberProfileFragment) this;
            injector.injectFamilyMemberProfileFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can come from the
        // Hilt graph.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // If the base context is null and the fix is enabled, null is returned; if the fix is
        // disabled, inject runs and the stored wrapper is returned even when the base context is
        // null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }
}
