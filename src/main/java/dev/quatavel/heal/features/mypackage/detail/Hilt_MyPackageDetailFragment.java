/*
 * Base class that gives a CoroutinesBaseFragment subclass a Hilt component. On the first onAttach
 * it wraps the host context once in a component-aware ContextWrapper. It then builds a
 * FragmentComponentManager lazily, casts the component it returns to Refreshable and calls
 * refresh(); the injected flag keeps that to once per instance. Afterwards getContext and
 * onGetLayoutInflater hand out wrapped contexts, and getDefaultViewModelProviderFactory routes
 * view-model creation through Hilt's factory. initContextWrapper reads super.getContext(), so it
 * needs the fragment to already have a host context.
 */
package dev.quatavel.heal.features.mypackage.detail;

import android.app.Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import app.nav.mypackage.Refreshable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MyPackageDetailFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Created once by initContextWrapper and then reused; onAttach(Activity) also reads it to
     * detect reattachment to a different activity.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Set before the component call, so a later onAttach from either overload skips the refresh.
     */
    public boolean injected = false;
    /**
     * Volatile so the unsynchronized null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays false until initContextWrapper first runs, so a detached fragment's getContext returns
     * null before then.
     */
    public boolean disableGetContextFix;

    /**
     * No-op once the wrapper exists; the flag is read from the same base context at that moment.
     */
    public final void initContextWrapper() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper bound to the old
        // one. The check fails with this message unless the wrapper is absent or resolves to this
        // same activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            MyPackageDetailFragment fragment = (MyPackageDetailFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            MyPackageDetailFragment fragment = (MyPackageDetailFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read is cheap after the first call, and the inner
        // check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix active, a fragment that has no host context reports null rather than a
        // stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned rather than changed, so views inflated through it get a context
        // that resolves to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
