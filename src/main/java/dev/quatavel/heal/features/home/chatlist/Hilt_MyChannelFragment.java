package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.chat2.MyChannelCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * The subclass must be MyChannelFragment, or the casts in R and Q throw.
 */
public abstract class Hilt_MyChannelFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements b_2 {

    /**
     * volatile pairs with the double-checked lock in g.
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
                // The second check inside the lock stops two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Both fields are set together here, so a true contextChecked implies a wrapper.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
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
        // The guard makes the callback run once even if both R and Q are called.
        if (!injected) {
            injected = true;
            ((MyChannelCallback) g()).onFragmentAttached((MyChannelFragment) this);
        }
    }

    @Override
    public final Context t() {
        // Returns null only when there is neither a base context nor an earlier check.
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
        // Must come before ensureContextWrapper, because after it the null-wrapper case can no
        // longer be seen.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MyChannelCallback) g()).onFragmentAttached((MyChannelFragment) this);
        }
    }
}
