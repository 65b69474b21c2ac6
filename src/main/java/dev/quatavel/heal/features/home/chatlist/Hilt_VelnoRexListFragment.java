package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.chat2.VelnoRexListCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * The casts in R and Q assume the concrete class is VelnoRexListFragment.
 */
public abstract class Hilt_VelnoRexListFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements b_2 {

    /**
     * volatile lets the double-checked lock in g publish the manager safely to threads that skip
     * the lock.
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
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.g();
    }

    public final void ensureContextWrapper() {
        // Built once. contextChecked is set only here, so when it is true a wrapper already
        // exists.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Cloned so the inflater from super.X keeps its own context.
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
        // Shared by R and Q, so onFragmentReady runs once per instance.
        if (!injected) {
            injected = true;
            ((VelnoRexListCallback) g()).onFragmentReady((VelnoRexListFragment) this);
        }
    }

    @Override
    public final Context t() {
        // With no base context and no wrapper yet, return null rather than wrap null.
        if (super.t() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void Q(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper =
                this.contextWrapper;
        // Checked before ensureContextWrapper, since on first attach the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((VelnoRexListCallback) g()).onFragmentReady((VelnoRexListFragment) this);
        }
    }
}
