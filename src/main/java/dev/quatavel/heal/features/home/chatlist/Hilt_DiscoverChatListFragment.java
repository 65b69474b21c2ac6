package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.chat2.DiscoverChatListCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * R and Q cast this to DiscoverChatListFragment.
 */
public abstract class Hilt_DiscoverChatListFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements b_2 {

    /**
     * It is written once under componentLock. volatile makes that write visible to readers that
     * skip the lock.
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
        if (contextWrapper == null) {
            // Built from the base context when first needed and not rebuilt while non-null.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            contextChecked = ac.a_2.a(super.t());
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // cloneInContext leaves the inflater returned by super.X untouched.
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
        // One flag for both attach paths keeps onFragmentAttached to a single call.
        if (!injected) {
            injected = true;
            ((DiscoverChatListCallback) g()).onFragmentAttached((DiscoverChatListFragment) this);
        }
    }

    @Override
    public final Context t() {
        // If contextChecked is false and there is no base context, there is nothing to wrap, so
        // this returns null.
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
        // Tested before ensureContextWrapper, which would make the wrapper non-null and hide the
        // first-attach case.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DiscoverChatListCallback) g()).onFragmentAttached((DiscoverChatListFragment) this);
        }
    }
}
