package dev.quatavel.heal.features.home.chatlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.chat2.ChatListCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;

import app.function.b_2;

import dagger.hilt.internal.Preconditions;

/**
 * The casts in R and Q require the concrete class to be ChatListFragment.
 */
public abstract class Hilt_ChatListFragment<VB extends androidx.viewbinding.ViewBinding> extends FlowBaseFragment<VB> implements b_2 {

    /**
     * volatile is required for the double-checked lock in g to publish the manager safely.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean contextChecked;

    @Override
    public final Object g() {
        // The fast path skips the lock once the manager exists.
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
        // This is the only path that sets contextChecked, so contextChecked being true means the
        // wrapper is non-null.
        if (contextWrapper == null) {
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
        // R and Q both guard on this flag, so onChatListAttached fires at most once.
        if (!injected) {
            injected = true;
            ((ChatListCallback) g()).onChatListAttached((ChatListFragment) this);
        }
    }

    @Override
    public final Context t() {
        // Returns null only while there is neither a base context nor a wrapper.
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
        // Runs before ensureContextWrapper. A null wrapper means first attach, and then the check
        // always passes.
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChatListCallback) g()).onChatListAttached((ChatListFragment) this);
        }
    }
}
