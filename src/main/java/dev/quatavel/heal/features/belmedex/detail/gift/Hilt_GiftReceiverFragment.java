package dev.quatavel.heal.features.belmedex.detail.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.i0_2;

import app.flags.FragmentContextFix;
import app.function.Supplier;
import app.nav.gift.GiftReceiverCancelListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment;

import dagger.hilt.internal.Preconditions;

/**
 * Base for GiftReceiverFragment that wires in its dependency component and wraps its context. The
 * casts assume the concrete class is GiftReceiverFragment.
 */
public abstract class Hilt_GiftReceiverFragment<VB extends androidx.viewbinding.ViewBinding> extends CoroutinesBaseFragment<VB> implements Supplier {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean fragmentContextFixEnabled;
   public boolean componentInitialized = false;

   @Override
   public final void Q(Activity activity) {
      this.X = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      // Attaching again to a different activity fails. The wrapper built on the first attach is
      // tied to that activity and is never rebuilt.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag makes the component call run once, whichever attach method runs first.
      if (!this.componentInitialized) {
         this.componentInitialized = true;
         GiftReceiverCancelListener component = (GiftReceiverCancelListener) this.get();
         GiftReceiverFragment fragment = (GiftReceiverFragment) this;
         component.cancel();
      }
   }

   @Override
   public final LayoutInflater X(Bundle bundle) {
      LayoutInflater inflater = super.X(bundle);
      // The inflater is cloned with the fragment wrapper, so views inflated here get a context
      // that knows this fragment.
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object get() {
      // lazily create the component manager once, even when called from several threads
      if (this.componentManager == null) {
         // componentManager is volatile, so the unlocked first check never sees a half-built
         // manager.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // The wrapper and the context-fix flag are set together, once. Later calls keep the first
         // context.
         Context context = super.t();
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
         this.fragmentContextFixEnabled = FragmentContextFix.isFragmentContextFixEnabled(super.t());
      }
   }

   @Override
   public final i0_2.b_2 j() {
      return cc.a_2.b(this, super.j());
   }

   @Override
   public final void R(Context context) {
      // super runs first so that the base context exists before the wrapper is built from it.
      super.R(context);
      this.ensureContextWrapper();
      if (!this.componentInitialized) {
         this.componentInitialized = true;
         GiftReceiverCancelListener component = (GiftReceiverCancelListener) this.get();
         GiftReceiverFragment fragment = (GiftReceiverFragment) this;
         component.cancel();
      }
   }

   @Override
   public final Context t() {
      // Returns null while detached unless the context fix is on. With the fix on, the wrapper is
      // returned even without a base context.
      if (super.t() == null && !this.fragmentContextFixEnabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
