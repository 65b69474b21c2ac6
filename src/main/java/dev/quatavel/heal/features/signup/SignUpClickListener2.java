/*
 * Handles three SignUpFragment clicks picked by index. 0 pops the navigation back stack. 1 starts
 * collectCommonMessages in a coroutine on the fragment's lifecycleScope, which is cancelled when
 * that lifecycle is destroyed. Any other index navigates to the login screen.
 */
package dev.quatavel.heal.features.signup;

import android.os.Bundle;
import android.view.View;

import com.punhlaing.healapp.R;


import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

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
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
         }
         case 1: {
            SignUpFragment fragment = this.fragment;
            // The lambda passes its continuation straight into the suspend function, so the
            // coroutine runs exactly as long as that collection does.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.collectCommonMessages(continuation));
            return;
         }
         default: {
            Bundle bundle = new Bundle();
            // An empty bundle and null NavOptions send no arguments and keep the action's own
            // navigation options.
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_signUpFragment_to_loginFragment, bundle, null);
            return;
         }
      }
   }
}
