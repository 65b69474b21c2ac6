package dev.quatavel.heal.features.belmedex.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import app.function.b_2;

import packagelist.ClickCallback;

import dagger.hilt.internal.Preconditions;

/**
 * This class builds one FragmentComponentManager on demand and hands out a single context wrapper
 * bound to this fragment.
 */
public abstract class Hilt_PackageChildFragment<VB extends ViewBinding> extends FlowBaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected = false;

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // This is true when no wrapper exists yet or the existing wrapper belongs to the same
        // activity.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // R shares contextInjected, so the callback runs once, from whichever of Q and R gets here
        // first.
        if (!this.contextInjected) {
            this.contextInjected = true;
            ClickCallback callback = (ClickCallback) g();
            // Fails fast if this instance is not a PackageChildFragment
            PackageChildFragment fragment = (PackageChildFragment) this;
            callback.onClicked();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // Views inflated through this inflater get the wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // This is double-checked locking. The volatile field keeps other threads from seeing a
        // half-built manager.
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
        // Only the first call builds the wrapper and records injected, and later calls keep both.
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
            ClickCallback callback = (ClickCallback) g();
            // Fails fast if this instance is not a PackageChildFragment
            PackageChildFragment fragment = (PackageChildFragment) this;
            callback.onClicked();
        }
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.b(this, super.j());
    }

    @Override
    public final Context t() {
        // This returns null only when there is no base context and injected is false. Otherwise it
        // returns the one wrapper.
        if (super.t() == null && !this.injected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
