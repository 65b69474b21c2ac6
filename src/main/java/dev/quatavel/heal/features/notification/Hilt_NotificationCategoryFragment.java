/*
 * Connects NotificationCategoryFragment to Hilt over a BaseBindingFragment base. The first attach
 * wraps the host context, gets the component from a lazily made FragmentComponentManager and
 * injects members, and the injected flag keeps later attaches from repeating this. getContext,
 * onGetLayoutInflater and the ViewModel factory all hand out Hilt-aware objects, so layouts and
 * ViewModels see the fragment's component. Only NotificationCategoryFragment may subclass it, as
 * the onAttach casts require.
 */
package dev.quatavel.heal.features.notification;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import injection.NotificationCategoryFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotificationCategoryFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Built on first use and kept for the fragment's life; onAttach(Activity) treats a non-null
     * value as proof of an earlier attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured from FragmentGetContextFix together with the wrapper; when true, getContext keeps
     * returning the wrapper while the fragment has no host context.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Without the context fix, a detached fragment reports no context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so a later attach cannot swap in a new context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The flag is set before injecting so the other onAttach overload, if also called, skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            NotificationCategoryFragment_GeneratedInjector injector = (NotificationCategoryFragment_GeneratedInjector) this.generatedComponent();
            NotificationCategoryFragment fragment = (NotificationCategoryFragment) this;
            injector.injectNotificationCategoryFragment();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a re-attach to another activity, because the cached wrapper and injected objects
        // would still refer to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationCategoryFragment_GeneratedInjector injector = (NotificationCategoryFragment_GeneratedInjector) this.generatedComponent();
            NotificationCategoryFragment fragment = (NotificationCategoryFragment) this;
            injector.injectNotificationCategoryFragment();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field gives one manager per fragment even if
        // several threads ask at once.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
