package dev.quatavel.heal.features.doctor.review;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;

import injectreview.Refreshable_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

/**
 * Base for ReviewFragment. It owns the fragment-scoped context wrapper and a component that is
 * created on first use, and injects once per instance.
 */
public abstract class Hilt_ReviewFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    /**
     * Volatile so the first null check in g() can skip the lock without ever seeing an unfinished
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();

        // Attach can reach injection from either override. The flag makes the first one win.
        if (!injected) {
            injected = true;
            Refreshable_GeneratedInjector injector = (Refreshable_GeneratedInjector) g();
            ReviewFragment fragment = (ReviewFragment) this;
            injector.injectReviewFragment();
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Holds only if this is the first attach or the earlier wrapper's base activity is the
        // current one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable_GeneratedInjector injector = (Refreshable_GeneratedInjector) g();
            ReviewFragment fragment = (ReviewFragment) this;
            injector.injectReviewFragment();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Inflated views see a context that wraps this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // hasBaseContext reflects the inherited context at wrapper creation only.
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            hasBaseContext = ac.a_2.a(super.t());
        }
    }

    @Override
    public final Context t() {
        // Gives null before any context exists. After that it always returns the single wrapper.
        if (super.t() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory j() {
        return cc.a_2.b(this, super.j());
    }
}
