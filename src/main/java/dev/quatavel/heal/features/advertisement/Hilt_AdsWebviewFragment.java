package dev.quatavel.heal.features.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;

import app.ads.splash.AdsReadyCallback;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AdsWebviewFragment<VB extends androidx.viewbinding.ViewBinding>
        extends BaseFragment<VB> implements b_2 {
    /**
     * injected is raised before onFragmentReady is called, so Q and R together trigger it at most
     * once per instance.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context t() {
        // This yields null only with no base context and isContextFromActivity false; a wrapper
        // built earlier is returned after that.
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
            // Set once, alongside the wrapper, from the same base context; later contexts do not
            // change it.
            isContextFromActivity = ac.a_2.a(super.t());
        }
    }

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // The wrapper is read before initContextWrapper, which would make it non-null, so the
        // first attach always passes the condition.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdsReadyCallback) g()).onFragmentReady();
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AdsReadyCallback) g()).onFragmentReady();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Each call wraps the inflater in a new wrapper for this fragment.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this)
        );
    }

    // Component manager is created lazily with double-checked locking
    @Override
    public final Object g() {
        // volatile lets readers outside the lock see a fully built manager.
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
