/*
 * Connects the package list fragment to Hilt. It creates a single FragmentComponentManager on
 * first use, wraps the fragment's context and layout inflater in wrappers built from this
 * fragment, and passes the default ViewModel factory through Hilt. Whichever onAttach overload
 * runs first casts the generated component to PackageCallback and calls injectMyPackageFragment.
 * The injected flag then keeps later attaches from calling it again. getContext hands out the
 * wrapper, which initContextWrapper creates on first need.
 */
package dev.quatavel.heal.features.mypackage;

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
import mypackage.adapter.PackageCallback;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyPackageFragment<VB extends ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * The volatile read, followed by a second null check inside the lock in generatedComponent,
     * keeps racing threads from each creating their own manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to an activity other than the one behind the existing wrapper throws
        // IllegalStateException. On the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Injection runs only on the first attach
        if (!this.injected) {
            this.injected = true;
            PackageCallback generatedComponent = (PackageCallback) generatedComponent();
            MyPackageFragment fragment = (MyPackageFragment) this;
            generatedComponent.injectMyPackageFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper context made from this fragment, and views
        // inflated with it see that wrapper.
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
     * Only the first call builds the wrapper and reads the fix flag. Both then keep those values
     * for the fragment's lifetime.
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
            PackageCallback generatedComponent = (PackageCallback) generatedComponent();
            MyPackageFragment fragment = (MyPackageFragment) this;
            generatedComponent.injectMyPackageFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory is handed to Hilt as the delegate beneath its own factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix flag off, null is returned. In any other case the
        // wrapper is built if missing and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
