package dev.quatavel.heal.features.applycoupon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.result.CouponCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for {@link ApplyCouponFragment}.
 */
public abstract class Hilt_ApplyCouponFragment<VB extends androidx.viewbinding.ViewBinding>
        extends CoroutinesBaseFragment<VB> implements b_2 {
    /**
     * Q and R share one injected flag, set before onCouponApplied, so that callback fires once per
     * instance on whichever path comes first.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public boolean isContextFromActivity;
    public final Object componentLock = new Object();

    @Override
    public final Context t() {
        // Null is returned only when the base context is null and isContextFromActivity is false;
        // a wrapper that already exists is returned otherwise.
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
            // Fixed when the wrapper is built and not updated on later attaches.
            isContextFromActivity = ac.a_2.a(super.t());
        }
    }

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Read before initContextWrapper; once that runs the wrapper is never null, so only later
        // attaches are compared against the activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CouponCallback) g()).onCouponApplied();
        }
    }

    @Override
    public final void R(Context context) {
        // The superclass handles the context before the wrapper is built.
        super.R(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((CouponCallback) g()).onCouponApplied();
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
        // volatile is what makes this unlocked first check see a fully constructed manager.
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
