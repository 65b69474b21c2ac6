package dev.quatavel.heal.features.home.slider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.flags.FragmentContextFix;
import app.function.Supplier;
import app.packages.Refreshable;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.internal.Preconditions;

/**
 * Holds a lazily created component manager and a context wrapper. The component-driven setup runs
 * once per instance.
 */
public abstract class Hilt_HealthAdsSliderPagerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements Supplier {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A wrapper left from an earlier attach must wrap this same activity; a different one
        // fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both Q and R reach this block, so the injected flag keeps the refresh to a single run
        // per instance.
        if (!injected) {
            injected = true;
            // The generated component must implement Refreshable, or this cast throws.
            Refreshable refreshable = (Refreshable) get();
            HealthAdsSliderPagerFragment fragment = (HealthAdsSliderPagerFragment) this;
            refreshable.onRefresh();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // Cloning the inflater around a fragment-bound wrapper lets views inflated from it resolve
        // Hilt bindings through this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        // The volatile field and the second null check under the lock ensure that racing callers
        // create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public final void initContextWrapper() {
        // The wrapper is built once, and the flag is read from the parent context at that moment
        // and never updated.
        if (componentContext == null) {
            Context context = super.t();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            parentContextFlag = FragmentContextFix.isFragmentContextFixEnabled(super.t());
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = (Refreshable) get();
            HealthAdsSliderPagerFragment fragment = (HealthAdsSliderPagerFragment) this;
            refreshable.onRefresh();
        }
    }

    @Override
    public final Context t() {
        // Null is returned only when there is no parent context and the flag is off. With the flag
        // on, the existing wrapper is still returned.
        if (super.t() == null && !parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public boolean parentContextFlag;

    @Override
    public final ViewModelProvider.Factory j() {
        // The superclass factory is wrapped so that Hilt view models can be created for this
        // fragment.
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }
}
