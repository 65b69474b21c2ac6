package dev.quatavel.heal.features.signup;

import android.os.Bundle;
import android.view.View;

import com.punhlaing.healapp.R;

import helpers.NavHelper;

import utils.CoroutineUtils;

/**
 * Index 0 and 1 pick fixed actions. Every other index navigates to login with an empty bundle.
 */
public final class SignUpClickListener2 implements View.OnClickListener {
   public final SignUpFragment fragment;
   public final int index;

   public SignUpClickListener2(SignUpFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0: {
            NavHelper.findNavController(this.fragment).p();
            return;
         }
         case 1: {
            SignUpFragment fragment = this.fragment;
            // Mask 3 means both null arguments fall back to their defaults.
            CoroutineUtils.launch(NavHelper.getLifecycleScope(fragment), null, null, new SignUpFragment$setupListeners$4$1(fragment, null), 3);
            return;
         }
         default: {
            Bundle bundle = new Bundle();
            NavHelper.findNavController(this.fragment).navigate(R.id.action_signUpFragment_to_loginFragment, bundle, null);
            return;
         }
      }
   }
}
