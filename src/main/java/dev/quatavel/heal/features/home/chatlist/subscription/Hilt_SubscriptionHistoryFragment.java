package dev.quatavel.heal.features.home.chatlist.subscription;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.nav.subscription.DismissListener;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * Calls onDismiss on the component once per instance, on whichever of R or Q is first.
 */
public abstract class Hilt_SubscriptionHistoryFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements b_2 {

    /**
     * volatile is what makes the double-checked lock in g publish the manager safely.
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
                // Rechecked under the lock, because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // It is built only while null. contextChecked is set in the same step, so a true value
            // implies a wrapper.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // cloneInContext returns a new inflater, leaving the one from super.X unchanged.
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
            // This is set before onDismiss, so attaching again inside the callback does not repeat
            // it.
            injected = true;
            DismissListener listener = (DismissListener) g();
            // cast only checks that this is the concrete fragment
            SubscriptionHistoryFragment fragment = (SubscriptionHistoryFragment) this;
            listener.onDismiss();
        }
    }

    @Override
    public final Context t() {
        // Returns null only when the base context is null and no wrapper was ever built.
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
        // Comes first, because ensureContextWrapper would fill in the wrapper that marks the first
        // attach.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DismissListener listener = (DismissListener) g();
            SubscriptionHistoryFragment fragment = (SubscriptionHistoryFragment) this;
            listener.onDismiss();
        }
    }
}
