package dev.quatavel.heal.features.setting;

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


import ui.setting.SettingsListener;
import dagger.hilt.internal.Preconditions;

/**
 * This class creates one FragmentComponentManager lazily and one context wrapper bound to this
 * fragment.
 */
public abstract class Hilt_SettingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected = false;

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();
        // Q shares contextInjected, so the listener is notified once, by whichever of R and Q runs
        // first.
        if (!this.contextInjected) {
            this.contextInjected = true;
            SettingsListener listener = (SettingsListener) g();
            // Fails fast if this instance is not a SettingFragment
            SettingFragment fragment = (SettingFragment) this;
            listener.onSettingsChanged();
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper and injected are set on the first call only and kept after that.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.t(), this);
            this.injected = ac.a_2.a(super.t());
        }
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds when there is no wrapper yet or the wrapper's activity equals the
        // one passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.contextInjected) {
            this.contextInjected = true;
            SettingsListener listener = (SettingsListener) g();
            // Fails fast if this instance is not a SettingFragment
            SettingFragment fragment = (SettingFragment) this;
            listener.onSettingsChanged();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // The cloned inflater passes the wrapper as context to every view it inflates.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // Double-checked locking makes concurrent callers share a single manager. The volatile
        // field stops them from seeing one only partly built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final Context t() {
        // A null result means no base context and injected false. Any other case returns the
        // single wrapper.
        if (super.t() == null && !this.injected) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.b(this, super.j());
    }
}
