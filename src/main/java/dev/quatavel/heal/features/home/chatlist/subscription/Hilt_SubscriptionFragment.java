package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.nav.subscription.ReloadListener;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Calls onReload on the component once, from whichever of R or Q runs first.
 */
public abstract class Hilt_SubscriptionFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements b_2 {

    /**
     * volatile, so threads that skip componentLock in g still see a fully built manager.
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
                // Rechecked inside the lock so that only one manager is ever assigned.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // contextChecked is assigned only here, together with the wrapper.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // This builds a fresh wrapper on each call. Cloning leaves the base inflater's context as
        // it was.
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
            // Set before onReload, so a nested attach made from inside that call does not reload
            // again.
            injected = true;
            ReloadListener listener = (ReloadListener) g();
            // cast only checks that this is the concrete fragment
            SubscriptionFragment fragment = (SubscriptionFragment) this;
            listener.onReload();
        }
    }

    @Override
    public final Context t() {
        // Returns null only while no wrapper exists and the base context is null.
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
        // Evaluated before ensureContextWrapper, because a null wrapper is what marks the first
        // attach.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ReloadListener listener = (ReloadListener) g();
            SubscriptionFragment fragment = (SubscriptionFragment) this;
            listener.onReload();
        }
    }
}
