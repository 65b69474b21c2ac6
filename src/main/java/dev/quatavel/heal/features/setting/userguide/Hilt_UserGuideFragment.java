package dev.quatavel.heal.features.setting.userguide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import app.function.b_2;


import userguide.UserGuideListener;
import dagger.hilt.internal.Preconditions;

/**
 * This class lazily holds one FragmentComponentManager and one context wrapper tied to this
 * fragment.
 */
public abstract class Hilt_UserGuideFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected = false;

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // This is true when no wrapper exists yet or the wrapper already belongs to this activity.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // R shares contextInjected, so onUserGuideReady fires once, from whichever of Q and R runs
        // first.
        if (!this.contextInjected) {
            this.contextInjected = true;
            UserGuideListener listener = (UserGuideListener) g();
            // Fails fast if this instance is not a UserGuideFragment
            UserGuideFragment fragment = (UserGuideFragment) this;
            listener.onUserGuideReady();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // Views inflated with this clone receive the wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // This is double-checked locking on componentLock. Because the field is volatile, a second
        // thread never sees a partly built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public final void ensureContextWrapper() {
        // Only the first call creates the wrapper and fixes injected, and later calls change
        // nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            this.injected = ac.a_2.a(super.t());
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();
        if (!this.contextInjected) {
            this.contextInjected = true;
            UserGuideListener listener = (UserGuideListener) g();
            // Fails fast if this instance is not a UserGuideFragment
            UserGuideFragment fragment = (UserGuideFragment) this;
            listener.onUserGuideReady();
        }
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.b(this, super.j());
    }

    @Override
    public final Context t() {
        // The result is null only without a base context and with injected false. Otherwise the
        // one wrapper comes back, built on first use.
        if (super.t() == null && !this.injected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
