/*
 * Connects a service info fragment base to Hilt. It creates its component manager on demand, wraps
 * the context and inflater so they can reach it, and supplies Hilt's view model factory. The first
 * attach through either overload calls onDismiss on the component cast to DismissListener. Three
 * base lifecycle steps are forwarded to empty hooks for subclasses: initializeUi to bindContent,
 * observeViewModel to observeData, and onDestroyBinding to releaseBinding.
 */
package dev.quatavel.heal.features.home.belmedex;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.nav.packages.DismissListener;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServiceInfoFragment<VB extends ViewBinding> extends BaseSetupFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile because generatedComponent reads it outside the lock; this lets other threads see a
     * complete manager once it is set.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @NonNull
    @Override
    public final Object generatedComponent() {
        // The first null test skips locking on the common path; the second, under
        // componentManagerLock, keeps racing callers from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Attaching to a different activity than the one the existing wrapper was made from throws
        // IllegalStateException; with no wrapper yet, the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The flag lets onDismiss run on the first attach only, whichever overload the framework
        // calls.
        if (!this.injected) {
            this.injected = true;
            ((DismissListener) generatedComponent()).onDismiss();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DismissListener) generatedComponent()).onDismiss();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper, so views inflated here resolve this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null while the base has no context, unless the fix is disabled; otherwise it
        // returns the wrapper, created on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            // Runs its body only while no wrapper exists: the wrapper and the fix flag both come
            // from the first base context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The screen's steps: its content once the binding exists, then its observers; the binding is
     * handed back when the view goes.
     */
    @Override
    public void initializeUi(VB binding) {
        // Forwards the binding to bindContent, where subclasses put their content setup.
        bindContent(binding);
    }

    /**
     * Empty unless overridden, so a subclass that skips it shows no bound content.
     */
    public void bindContent(VB binding) {
    }

    @Override
    public void observeViewModel(VB binding) {
        // Forwards the binding to observeData for subclass observers.
        observeData(binding);
    }

    public void observeData(VB binding) {
    }

    @Override
    public void onDestroyBinding(VB binding) {
        // Forwards the binding to releaseBinding when the view goes, so subclasses can let go of
        // what they hold on it.
        releaseBinding(binding);
    }

    /**
     * No-op by default; a subclass that holds nothing needs no override.
     */
    public void releaseBinding(VB binding) {
    }
}
