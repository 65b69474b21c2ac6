/*
 * Wires the intro slider pager fragment into Hilt injection. On attach, inject() creates a Hilt
 * context wrapper once and stores the get-context flag. The component manager is built lazily
 * under componentLock, and the injector runs a single time, as tracked by injected. getContext and
 * onGetLayoutInflater expose the wrapped context, and the view-model factory is wrapped by Hilt's.
 * The concrete subclass must be IntroSliderPagerFragment, since the cast during attach requires
 * it.
 */
package dev.quatavel.heal.features.onboarding.introslider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import introslider.IntroSliderPagerFragment_GeneratedInjector;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_IntroSliderPagerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped for Hilt. It is created on the first inject and returned by getContext
     * afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Decides the null return in getContext. It is cached from Hilt's flag on the first inject.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that a manager published inside the lock is visible to the unlocked check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so later attaches skip the injector.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An existing wrapper must belong to the same activity, or IllegalStateException is
        // thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            IntroSliderPagerFragment_GeneratedInjector injector = (IntroSliderPagerFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless this is an IntroSliderPagerFragment.
            IntroSliderPagerFragment fragment = (IntroSliderPagerFragment) this;
            injector.injectIntroSliderPagerFragment();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt-wrapped context through this cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first read skips the lock once the manager exists, and the second read inside the
        // lock prevents duplicate creation.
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
        // Builds the wrapper only once, so later contexts are ignored.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Mirrors the Activity overload, and the injected flag avoids a second injection.
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            IntroSliderPagerFragment_GeneratedInjector injector = (IntroSliderPagerFragment_GeneratedInjector) generatedComponent();
            IntroSliderPagerFragment fragment = (IntroSliderPagerFragment) this;
            injector.injectIntroSliderPagerFragment();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // For example, once detached with the flag false, this returns null instead of the old
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
