/*
 * Base class that gives a fragment built on BaseFragment its Hilt wiring through a
 * FragmentComponentManager made on demand. The first attach wraps the host context, takes the
 * generated component, casts it to GiftSearchListener and calls onSearch, and the injected flag
 * guards against repeats. getContext and onGetLayoutInflater return wrappers tied to this
 * fragment. The default ViewModel factory is wrapped so Hilt can create view models.
 */
package dev.quatavel.heal.features.home.belmedex.gift;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;


import gifts.GiftSearchListener;
import dagger.hilt.internal.Preconditions;

/**
 * Unlike the other gift bases, this one extends BaseFragment; the subclass must be
 * HomeGiftSearchFragment because of the casts in onAttach.
 */
public abstract class Hilt_HomeGiftSearchFragment<VB extends ViewBinding> extends dev.quatavel.heal.appbase.core.BaseFragment<VB> implements GeneratedComponentManager {
	/**
	 * Created on the first ensureComponentContext call and reused afterwards.
	 */
	public ContextWrapper componentContext;
	/**
	 * Mirrors the getContext fix flag being disabled; when set, getContext keeps handing out the
	 * wrapper without a base context.
	 */
	public boolean needsContextFix;
	/**
	 * The volatile write published under componentLock is what makes the lock-free first read in
	 * generatedComponent valid.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public final void ensureComponentContext() {
		// Wraps whatever super.getContext() returns at the first call; later calls do nothing.
		if (this.componentContext == null) {
			this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// A missing base context yields null only while the fix is enabled; otherwise the wrapper
		// is ensured and returned.
		if (super.getContext() == null && !this.needsContextFix) {
			return null;
		} else {
			ensureComponentContext();
			return this.componentContext;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory wraps the default one so injected view models can be created.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.componentContext;
		// Rejects a second attach to a different activity, since the first wrapper is bound to the
		// original one.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		// onAttach(Context) in AndroidX can reach onAttach(Activity) through super, so the flag
		// ensures onSearch is called only once.
		if (!injected) {
			injected = true;
			GiftSearchListener injector = (GiftSearchListener) generatedComponent();
			HomeGiftSearchFragment fragment = ((HomeGiftSearchFragment) this);
			injector.onSearch();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();
		if (!injected) {
			injected = true;
			GiftSearchListener injector = (GiftSearchListener) generatedComponent();
			HomeGiftSearchFragment fragment = ((HomeGiftSearchFragment) this);
			injector.onSearch();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views receive a context wrapper linked to this fragment rather than the bare
		// activity context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// First check is lock-free; the repeated check under componentLock makes sure only one
		// manager is ever assigned.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
