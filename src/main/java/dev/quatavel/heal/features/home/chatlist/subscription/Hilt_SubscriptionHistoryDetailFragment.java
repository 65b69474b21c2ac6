package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.nav.subscription.RefreshListener;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Calls onRefresh on the component exactly once, on the first of R or Q to run.
 */
public abstract class Hilt_SubscriptionHistoryDetailFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements b_2 {

    /**
     * volatile is needed so that the unlocked read in g never sees a half-built manager.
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
                // The second null check under componentLock keeps concurrent callers from creating
                // two managers.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is made once. contextChecked is only set alongside it, so contextChecked
            // never becomes true on its own.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Each call wraps a clone, so the inflater from super.X keeps its context.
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
            // The flag is set before onRefresh, so a nested attach during the callback skips it.
            injected = true;
            RefreshListener listener = (RefreshListener) g();
            // cast only checks that this is the concrete fragment
            SubscriptionHistoryDetailFragment fragment = (SubscriptionHistoryDetailFragment) this;
            listener.onRefresh();
        }
    }

    @Override
    public final Context t() {
        // Returns null when there is no base context and no wrapper has been built yet.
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
        // Must run before ensureContextWrapper, since afterwards the wrapper is always non-null.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RefreshListener listener = (RefreshListener) g();
            SubscriptionHistoryDetailFragment fragment = (SubscriptionHistoryDetailFragment) this;
            listener.onRefresh();
        }
    }
}
