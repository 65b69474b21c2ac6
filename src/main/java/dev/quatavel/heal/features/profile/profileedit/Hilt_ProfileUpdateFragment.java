package dev.quatavel.heal.features.profile.profileedit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import components.ComponentSupplier;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import app.flags.FragmentContextFix;


import profileinject.ProfileUpdateFragmentInjector;

import androidx.viewbinding.ViewBinding;

import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileUpdateFragment<VB extends ViewBinding> extends CoroutinesBaseFragment<VB> implements ComponentSupplier {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext;

    /**
     * Builds the wrapper once; later calls keep it, and isHiltContext is read from super.t() at
     * that same moment.
     */
    public final void initializeContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            this.isHiltContext = FragmentContextFix.isFragmentContextFixEnabled(super.t());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // A repeat attach passes only while the wrapper is still unset or f_2.b of it is the same
        // activity; any other activity fails with the retained-fragment message.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // Member injection runs only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((ProfileUpdateFragmentInjector) get()).injectProfileUpdateFragment();
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        initializeContextWrapper();
        // Shares the injected flag with Q(Activity), so injection runs once whichever attach path
        // comes first.
        if (!this.injected) {
            this.injected = true;
            ((ProfileUpdateFragmentInjector) get()).injectProfileUpdateFragment();
        }
    }

    @Override
    public final i0_2.b_2 j() {
        return HiltViewModelFactories.forFragment(this, super.j());
    }

    @Override
    public final Object get() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists, and the second null check under the lock stops two threads from each
        // creating an f_2.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Inflated views get a fresh wrapper around this inflater tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context t() {
        // Returns null only when super.t() is null and isHiltContext is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.t() == null && !this.isHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContextWrapper;
    }
}
