package dev.quatavel.heal.features.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseSetupFragment;

import app.function.b_2;

import app.ads.splash.SplashFinishCallback;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for {@link AdsSplashScreenFragment}.
 */
public abstract class Hilt_AdsSplashScreenFragment<VB extends androidx.viewbinding.ViewBinding>
        extends BaseSetupFragment<VB> implements b_2 {
    /**
     * The injected flag is shared by Q and R and set before the callback, so onSplashFinished runs
     * once per instance, whichever path comes first.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context t() {
        // Null is returned only when there is no base context and isContextFromActivity is false;
        // otherwise the cached wrapper is returned.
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
            // Taken from the same base context as the wrapper and kept unchanged for this
            // instance.
            isContextFromActivity = ac.a_2.a(super.t());
        }
    }

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Captured before initContextWrapper builds anything, so the condition is always true on
        // the first attach.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashFinishCallback) g()).onSplashFinished();
        }
    }

    @Override
    public final void R(Context context) {
        // The superclass runs first, then the wrapper is built, and only then is the component
        // fetched.
        super.R(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashFinishCallback) g()).onSplashFinished();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // A new wrapper is built on every call, so views inflated here get a context tied to this
        // fragment.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this)
        );
    }

    // Component manager is created lazily with double-checked locking
    @Override
    public final Object g() {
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
