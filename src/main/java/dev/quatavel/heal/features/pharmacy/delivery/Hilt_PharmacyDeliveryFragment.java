package dev.quatavel.heal.features.pharmacy.delivery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.flags.FragmentContextFix;
import app.function.Supplier;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import pharmacy.delivery.PharmacyDeliveryListener;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Base for the delivery fragment. It builds its component lazily and wraps the fragment context,
 * so inflated views and context lookups go through that component.
 */
public abstract class Hilt_PharmacyDeliveryFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements Supplier {

    public ViewComponentManager$FragmentContextWrapper componentContext;

    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_PharmacyDeliveryFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void Q(Activity activity) {
        this.X = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.componentContext;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one, so this check fails instead of carrying on.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both Q and R reach this block, and the flag limits the listener call to the first of
        // them for this instance.
        if (!this.injected) {
            this.injected = true;
            ((PharmacyDeliveryListener) get()).onDeliverySelected();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // The inflater is cloned with a wrapper context, so views inflated by this fragment
        // resolve through the component.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object get() {
        // The volatile field lets a set value skip the lock. The second check inside the lock
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // The wrapper is built only once, and the flag is read at the same moment. Later calls
        // keep both even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.t(), this);
            this.disableGetContext = FragmentContextFix.isFragmentContextFixEnabled(super.t());
        }
    }

    @Override
    public final void R(android.content.Context context) {
        super.R(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            ((PharmacyDeliveryListener) get()).onDeliverySelected();
        }
    }

    @Override
    public final Context t() {
        // Returns null while there is no base context, unless the flag read in inject() says to
        // keep handing out the wrapper.
        if (super.t() == null && !this.disableGetContext) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final i0_2.b_2 j() {
        return cc.a_2.b(this, super.j());
    }
}
