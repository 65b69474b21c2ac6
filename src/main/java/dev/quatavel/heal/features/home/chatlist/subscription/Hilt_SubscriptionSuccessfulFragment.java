package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.nav.subscription.ActionCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Calls run on the component once, from the first of R or Q to run.
 */
public abstract class Hilt_SubscriptionSuccessfulFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements b_2 {

    /**
     * volatile lets g read the manager without the lock and still see it fully constructed.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean contextChecked;

    @Override
    public final Object g() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The inner check stops a second manager when two threads pass the outer check
                // together.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // contextChecked is written only here, next to the wrapper, so it is never true before
            // a wrapper exists.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Wraps a clone, so the inflater from super.X keeps its original context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.b(this, super.j());
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();
        if (!injected) {
            // Set before run, so a nested attach triggered by the callback skips it.
            injected = true;
            ActionCallback callback = (ActionCallback) g();
            // cast only checks that this is the concrete fragment
            SubscriptionSuccessfulFragment fragment = (SubscriptionSuccessfulFragment) this;
            callback.run();
        }
    }

    @Override
    public final Context t() {
        // Returns null only when the base context is null and no wrapper has been made yet.
        if (super.t() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Must precede ensureContextWrapper, which makes the wrapper non-null and would hide the
        // first-attach case.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ActionCallback callback = (ActionCallback) g();
            SubscriptionSuccessfulFragment fragment = (SubscriptionSuccessfulFragment) this;
            callback.run();
        }
    }
}
