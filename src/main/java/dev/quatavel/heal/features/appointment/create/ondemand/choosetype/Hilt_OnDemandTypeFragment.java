/*
 * Abstract Hilt base for a view-binding fragment. It creates a FragmentComponentManager when first
 * needed and wraps both the host context and the layout inflater in context wrappers tied to this
 * fragment. Default ViewModel creation goes through Hilt's fragment factory. On the first attach,
 * through either onAttach overload, it casts the generated component to ContinueListener and calls
 * onContinue. getContext stays null until an attach has run initContext, because only initContext
 * fills fragmentContext and disableGetContextFix.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.choosetype;

import android.app.Activity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ondemand.ContinueListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnDemandTypeFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. initContext builds it once, and getContext returns it from
     * then on; it is null until the first attach.
     */
    public ContextWrapper fragmentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * handing out the wrapper after the fragment is detached.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so a thread reading it outside componentLock sees a fully built manager, as the
     * double-checked lookup in componentManager requires.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so any later attach of either kind skips the
     * onContinue call.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContext = this.fragmentContext;
        // Example: the fragment is first attached to activity A, so fragmentContext wraps A. A
        // later onAttach with activity B finds A != B and checkState fails with this message. The
        // first attach always passes because fragmentContext is still null.
        Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ContinueListener) generatedComponent()).onContinue();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment get the fragment's wrapper as
        // their context. The inflater returned by super is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // changes. Each caller reaches this point only after super.onAttach or with a non-null
        // base context.
        if (fragmentContext == null) {
            fragmentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ContinueListener) generatedComponent()).onContinue();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach there is nothing to wrap, so this returns null. Once
        // disableGetContextFix is set, the wrapper is returned even while detached.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }
}
