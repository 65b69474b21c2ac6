package dev.quatavel.heal.features.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseDialogFragment;

import app.function.b_2;

import app.ads.splash.AdsCloseCallback;

import dagger.hilt.internal.Preconditions;

/**
 * Q and R share the injected flag, and it is set before the callback runs, so onAdsClosed is
 * triggered at most once per instance.
 */
public abstract class Hilt_AdsSplashScreenDialogFragment<VB extends androidx.viewbinding.ViewBinding>
        extends BaseDialogFragment<VB> implements b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context t() {
        // Returns null only when the base context is null and isContextFromActivity is false; once
        // that flag is true, the cached wrapper is returned even without a base context.
        if (super.t() == null && !isContextFromActivity) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(
                    super.t(),
                    this
            );
            // Worked out once, from the same base context the wrapper was built from, and never
            // refreshed afterwards.
            isContextFromActivity = ac.a_2.a(super.t());
        }
    }

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // The wrapper is read before initContextWrapper runs, because afterwards it is never null;
        // a first attach always satisfies the condition.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdsCloseCallback) g()).onAdsClosed();
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdsCloseCallback) g()).onAdsClosed();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this)
        );
    }

    // Component manager is created lazily with double-checked locking
    @Override
    public final Object g() {
        // The field is volatile so other threads see a fully built manager without taking the
        // lock.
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
    public final ViewModelProvider.Factory j() {
        return cc.a_2.b(this, super.j());
    }
}
